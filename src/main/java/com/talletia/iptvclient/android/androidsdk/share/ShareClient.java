/*
 * Wraps one platform's share API for a single app key and picks the matching sender for each
 * share. share creates the API on first use, and each sender is handed this client, whose public
 * API fields initialize sets.
 */
package com.talletia.iptvclient.android.androidsdk.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareContent;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareInfo;
import com.talletia.iptvclient.android.androidsdk.share.send.WeiboShareSender;
import com.talletia.iptvclient.android.androidsdk.share.send.WxShareSender;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Shares content to one platform with the platform's app key (the info's id): Weibo through its
 * share API, WeChat through its API.
 */
public class ShareClient {

    final SharePlatform platform;
    final ShareInfo info;
    public IWXAPI wxApi;
    public IWeiboShareAPI weiboShareApi;

    public ShareClient(SharePlatform platform, ShareInfo info) {
        this.platform = platform;
        this.info = info;
    }

    /** Creates the platform's API; config and extra are not used. */
    public void initialize(Object config, Activity activity, Object extra) {
        // Uses the application context, so the created API is not tied to the activity passed in.
        Context context = activity.getApplicationContext();
        if (platform == SharePlatform.WEIBO_SINA) {
            weiboShareApi = WeiboShareSDK.createWeiboAPI(context, info.getId());
            weiboShareApi.registerApp();
        } else {
            wxApi = WXAPIFactory.createWXAPI(context, info.getId(), true);
            wxApi.registerApp(info.getId());
        }
    }

    public void share(Activity activity, ShareContent content, ShareListener listener) {
        // Initializes only while neither API exists; after the first share the same API is reused,
        // so a later activity is not used for it.
        if (wxApi == null && weiboShareApi == null) {
            initialize(null, activity, null);
        }
        if (platform == SharePlatform.WEIBO_SINA) {
            new WeiboShareSender(this, listener).send(content);
        } else {
            new WxShareSender(this, listener).send(content);
        }
    }
}
