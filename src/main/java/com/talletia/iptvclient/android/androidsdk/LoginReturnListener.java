package com.talletia.iptvclient.android.androidsdk;

/**
 * Hears SDKLoginMgr's results: debug = login result, info = logout result, error = heartbeat
 * result, logWithCode = login error.
 */
public interface LoginReturnListener
{
    public abstract void log(int code, String message, String detail);
    
    public abstract void error(String code, String message);
    
    public abstract void info(String code, String message);
    
    public abstract void debug(String code, String message);
    
    public abstract void logWithCode(int code, String message, String detail);
}
