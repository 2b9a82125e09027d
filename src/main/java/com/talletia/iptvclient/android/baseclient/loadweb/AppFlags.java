/*
 * Two process-wide mutable switches, both off until some code sets them.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

public class AppFlags
{

    public static boolean debugEnabled = false;
    public static boolean testEnabled = false;

    public AppFlags()
    {
    }
}
