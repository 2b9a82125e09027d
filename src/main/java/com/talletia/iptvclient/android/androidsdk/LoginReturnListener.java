package com.talletia.iptvclient.android.androidsdk;

/**
 * Hears SDKLoginMgr's results: debug = login result, info = logout result, error = heartbeat
 * result, logWithCode = login error.
 */
public interface LoginReturnListener
{
    public abstract void log(int i, String s, String s1);
    
    public abstract void error(String s, String s1);
    
    public abstract void info(String s, String s1);
    
    public abstract void debug(String s, String s1);
    
    public abstract void logWithCode(int i, String s, String s1);
}
