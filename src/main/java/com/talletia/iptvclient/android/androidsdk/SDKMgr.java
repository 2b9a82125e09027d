package com.talletia.iptvclient.android.androidsdk;

import android.os.Handler;

import com.talletia.iptvclient.android.androidsdk.log.LogLevel;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * Base of AndroidSdkManager: the UI thread's handler that the SDK posts its results to, and the
 * log level.
 */
public class SDKMgr
{
    public static Handler mhandler = null;

    public static void setLogLevel(LogLevel level)
    {
        Logger.setLogLevel(level);
    }
}
