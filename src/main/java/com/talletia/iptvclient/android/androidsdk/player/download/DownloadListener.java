/*
 * Callback contract that hands one text message to the object implementing onMessage.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

public interface DownloadListener {
    public void onMessage(String message);
}
