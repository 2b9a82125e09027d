/*
 * Reads the WeChat app key from ConfigManager under the name WeChatAppKey and turns a null or
 * empty value into an empty string, so ShareHelper's two SDK calls never receive null.
 */
package com.talletia.iptvclient.android.baseclient.model;

import android.text.TextUtils;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

/**
 * 类(微信的开放平台密钥）
 */
public class WeChatKeys {

    public static String getWeChatAppKey() {
        String weChatKey = ConfigManager.getConfigValue("WeChatAppKey");
        if (TextUtils.isEmpty(weChatKey)) {
            weChatKey = "";
        } else {
            Logger.error("InBaseWeChatKeys", "WeChatAppKey:" + weChatKey);
        }
        return weChatKey;
    }

}
