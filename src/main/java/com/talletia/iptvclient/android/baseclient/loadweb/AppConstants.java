package com.talletia.iptvclient.android.baseclient.loadweb;

/**
 * Class used to save the constants information
 */
public class AppConstants {
    public static String appKey = "YOUR_APP_KEY";
    public static String platformType = "3";
    public static String clientType = "2";
    public static String appId = "2524";
    /**
     * In milliseconds: 30000 is 30 seconds. Fields are not final, so callers can change them at
     * runtime.
     */
    public static int timeoutMillis = 30000;
}
