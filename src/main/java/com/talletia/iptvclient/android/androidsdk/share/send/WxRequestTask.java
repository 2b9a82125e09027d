/*
 * Runnable that sends one SendMessageToWX.Req through the owner's WX API.
 */
package com.talletia.iptvclient.android.androidsdk.share.send;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class WxRequestTask implements Runnable {
    final WxShareSender owner;
    final SendMessageToWX.Req request;

    WxRequestTask(WxShareSender owner, SendMessageToWX.Req request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        // Only failure is signalled: a false sendReq result is logged, and it is reported as error
        // code 8 when a listener exists.
        if (!owner.wxShare.wxApi.sendReq(request)) {
            Logger.error(WxShareSender.TAG, "WX send request failed!");
            if (owner.listener != null) {
                owner.listener.onError(8, "WX send request failed!");
            }
        }
    }
}
