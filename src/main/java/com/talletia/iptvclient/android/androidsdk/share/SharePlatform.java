package com.talletia.iptvclient.android.androidsdk.share;

/**
 * Where a ShareClient shares to.
 */
public enum SharePlatform {
    WEIBO_SINA,
    WECHAT
}
