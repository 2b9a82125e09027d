/*
 * Runnable that sends one SendMultiMessageToWeiboRequest through the owner's weibo share API, in
 * the same way as WeiboMessageTask does for its request type.
 */
package com.talletia.iptvclient.android.androidsdk.share.send;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class WeiboMultiMessageTask implements Runnable {
    final WeiboShareSender owner;
    final SendMultiMessageToWeiboRequest request;

    WeiboMultiMessageTask(WeiboShareSender owner, SendMultiMessageToWeiboRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        // A false return is logged and, if the listener is non-null, reported as error code 8; a
        // true return produces no callback.
        if (!owner.weiboShare.weiboShareApi.sendRequest(request)) {
            Logger.error(WeiboShareSender.TAG, "sendMessage - Send MultiMessage failed!");
            if (owner.listener != null) {
                owner.listener.onError(8, "Sina weibo send failed!");
            }
        }
    }
}
