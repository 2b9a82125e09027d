package com.talletia.iptvclient.android.androidsdk;

/**
 * Hears SDKLoginMgr's results: onLoginResult = login result, onLogoutResult = logout result,
 * onHeartbeatResult = heartbeat result, onLoginError = login error, onLoginNotify = login notice.
 */
public interface LoginReturnListener
{
    public abstract void onLoginNotify(int code, String message, String detail);
    
    public abstract void onHeartbeatResult(String code, String message);
    
    public abstract void onLogoutResult(String code, String message);
    
    public abstract void onLoginResult(String code, String message);
    
    public abstract void onLoginError(int code, String message, String detail);
}
