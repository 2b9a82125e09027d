/*
 * Wraps ShareContent in a WeChat web page message and posts the request to the main thread, where
 * the posted task gets this sender; failures while building are posted the same way instead of
 * thrown.
 */
package com.talletia.iptvclient.android.androidsdk.share.send;

import android.os.Handler;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.share.ShareClient;
import com.talletia.iptvclient.android.androidsdk.share.ShareListener;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareContent;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Sends a web page (the content's target URL, title and description) to a WeChat chat.
 */
public class WxShareSender {

    static final String TAG = "WxShareSender";

    final ShareClient wxShare;
    final ShareListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WxShareSender(ShareClient client, ShareListener listener) {
        this.wxShare = client;
        this.listener = listener;
    }

    public void send(ShareContent content) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = content.getTargetUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = content.getTitle();
            msg.description = content.getDescription();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction string, so two requests
            // made in the same millisecond get the same one.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            handler.post(new WxRequestTask(this, req));
        } catch (Exception e) {
            // Catches anything thrown while building, such as for null content, so the caller sees
            // the failure through the posted task, not as a throw.
            handler.post(new WxErrorTask(this, e));
        }
    }
}
