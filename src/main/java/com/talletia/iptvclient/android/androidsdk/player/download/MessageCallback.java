/*
 * Single-method interface for delivering a text message to a listener.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

public interface MessageCallback {
    //信息回调接口
    public void onMessage(String message);
}
