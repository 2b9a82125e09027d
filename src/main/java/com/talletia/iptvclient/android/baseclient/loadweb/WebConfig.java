package com.talletia.iptvclient.android.baseclient.loadweb;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;

/**
 * Class used to hold settings for accessing the web server
 */
public class WebConfig {
    private static String token = "";

    private static String serverAddress = "10.47.202.139";

    private static String frameName = "frame1075";

    private static String flag = "";

    private static int sequence = 0;

    /**
     * set the flag
     * @param flag the flag value
     */
    public static void setFlag(String flag) {
        WebConfig.flag = flag;
    }

    /**
     * whether the flag is "1"
     * @return true if the flag is "1"
     */
    public static boolean isFlag() {
        // A null flag or any value other than "1" gives false.
        return (null != flag) && (flag.equals("1"));
    }

    /**
     * get session cookie of the web server
     * @return session cookie
     */
    public static String getSessionCookie() {
        // Built on every call from the SDK's current HTTP session id, so it follows re-logins.
        return "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID();
    }

    /**
     * set token
     * @param token the token
     */
    public static void setToken(String token) {
        WebConfig.token = token;
    }

    /**
     * get the server address of web server
     * @return the address
     */
    public static String getServerAddress() {
        // Returns "" instead of null, because setServerAddress accepts null.
        if (null == serverAddress) {
            return "";
        }
        return serverAddress;
    }

    /**
     * set the server address of web server
     * @param serverAddress the address
     */
    public static void setServerAddress(String serverAddress) {
        WebConfig.serverAddress = serverAddress;
    }

    /**
     * get frame name
     * @return frame name
     */
    public static String getFrameName() {
        // Returns "" instead of null, because setFrameName accepts null.
        if (null == frameName) {
            return "";
        }
        return frameName;
    }

    /**
     * set frame name
     * @param frameName frame name
     */
    public static void setFrameName(String frameName) {
        WebConfig.frameName = frameName;
    }

    public static int nextSequence() {
        // Post-increment: the first call returns 0, the next 1. The counter is static and shared
        // by all callers.
        return sequence++;
    }

    public static String getServerHost() {
        return getServerAddress();
    }

    public static String getEpgDomain() {
        return getServerAddress();
    }

    public static String getFrame() {
        return getFrameName();
    }
}
