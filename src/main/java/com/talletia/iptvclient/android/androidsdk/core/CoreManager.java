package com.talletia.iptvclient.android.androidsdk.core;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSdkManager;

/**
 * The SDK core, started by ConfigManager.initialize once the configuration files are in place.
 * It holds no state of its own.
 */
public class CoreManager
{
    private static final CoreManager instance = new CoreManager();

    public static CoreManager getInstance()
    {
        return instance;
    }

    public void init()
    {
        Logger.info("CoreManager", "SDK core " + AndroidSdkManager.getSdkVersion() + " started.");
    }
}
