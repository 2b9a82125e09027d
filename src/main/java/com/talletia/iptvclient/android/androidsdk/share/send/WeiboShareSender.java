/*
 * Builds a Weibo request from ShareContent and posts it to the main thread, so send returns before
 * the request is handed on; the posted task gets this sender with its client and listener.
 */
package com.talletia.iptvclient.android.androidsdk.share.send;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.talletia.iptvclient.android.androidsdk.share.ShareClient;
import com.talletia.iptvclient.android.androidsdk.share.ShareListener;
import com.talletia.iptvclient.android.androidsdk.share.model.ShareContent;

/**
 * Sends the content's text to Weibo, with its link as a web page when it has one.
 */
public class WeiboShareSender {

    static final String TAG = "WeiboShareSender";

    final ShareClient weiboShare;
    final ShareListener listener;
    /**
     * Bound to the main looper, so every task runs on the UI thread whatever thread calls send.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeiboShareSender(ShareClient client, ShareListener listener) {
        this.weiboShare = client;
        this.listener = listener;
    }

    public void send(ShareContent content) {
        try {
            // Falls back to the title only when the description is null; an empty description is
            // still used.
            String text = content.getDescription() == null ? content.getTitle() : content.getDescription();
            // A null or empty target URL sends text only; any other URL adds the title and the URL
            // as the action link.
            if (TextUtils.isEmpty(content.getTargetUrl())) {
                SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.text = text;
                handler.post(new WeiboMessageTask(this, request));
            } else {
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.text = text;
                request.title = content.getTitle();
                request.actionUrl = content.getTargetUrl();
                handler.post(new WeiboMultiMessageTask(this, request));
            }
        } catch (Exception e) {
            // Any exception while building, such as from null content, is posted as an error task
            // instead of thrown to the caller.
            handler.post(new WeiboErrorTask(this, e));
        }
    }
}
