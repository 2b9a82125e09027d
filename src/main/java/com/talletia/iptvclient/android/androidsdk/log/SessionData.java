package com.talletia.iptvclient.android.androidsdk.log;

/**
 * What a loader keeps with its session (the request it sent).
 */
public class SessionData
{
    public Object payload;
}
