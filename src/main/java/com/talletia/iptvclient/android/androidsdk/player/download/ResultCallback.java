package com.talletia.iptvclient.android.androidsdk.player.download;

/**
 * 接口回调类
 */
public interface ResultCallback
{
    /**
     * 接口回调返回结果方法
     */
    void onResult(int errorcode, String body);
}
