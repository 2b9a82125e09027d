package com.talletia.iptvclient.android.androidsdk.log;

/**
 * Told by SessionManager when a started session runs out of time; returns true when handled.
 */
public interface SessionTimeoutListener
{
    boolean onSessionTimeOut(String sessionId);
}
