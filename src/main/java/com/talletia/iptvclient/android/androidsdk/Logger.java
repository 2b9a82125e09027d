package com.talletia.iptvclient.android.androidsdk;

/**
 * This has the same simple name as log.Logger; files that import that one get it, not this
 * interface.
 */
public interface Logger
{
    public abstract void log(int i, String s, String s1);
    
    public abstract void error(String s, String s1);
    
    public abstract void info(String s, String s1);
    
    public abstract void debug(String s, String s1);
    
    public abstract void logWithCode(int i, String s, String s1);
}
