package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

/**
 * Hears each heartbeat's returncode and errormsg.
 */
public interface PublicLoginMethod$OnHeartBeatRequestReturnListener
{
    void OnHeartBeatRequestReturn(String resultCode, String message);
}
