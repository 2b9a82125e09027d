/*
 * Single-method interface that reports an integer status code together with a message.
 */
package com.talletia.iptvclient.android.androidsdk.player.download;

public interface StatusCallback {
    //状态回调接口
    public void onStatus(int code, String message);
}
