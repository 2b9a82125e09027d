/*
 * Holds a single private integer count that starts at zero.
 */
package com.talletia.iptvclient.android.androidsdk.log;

public class Counter
{
    private int count = 0;
}
