/*
 * Runnable that sends one SendMessageToWeiboRequest through the owner's weibo share API.
 */
package com.talletia.iptvclient.android.androidsdk.share.send;

import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class WeiboMessageTask implements Runnable {
    final WeiboShareSender owner;
    final SendMessageToWeiboRequest request;

    WeiboMessageTask(WeiboShareSender owner, SendMessageToWeiboRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        // Only a false result is reported: it is logged and, when a listener is set, passed on as
        // error code 8; a successful send triggers no callback here.
        if (!owner.weiboShare.weiboShareApi.sendRequest(request)) {
            Logger.error(WeiboShareSender.TAG, "sendMessage - Send Message failed!");
            if (owner.listener != null) {
                owner.listener.onError(8, "Sina weibo send failed!");
            }
        }
    }
}
