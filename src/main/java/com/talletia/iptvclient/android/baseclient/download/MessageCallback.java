/*
 * Callback that receives one string result.
 */
package com.talletia.iptvclient.android.baseclient.download;

public interface MessageCallback {
    public void onMessage(String result);
}
