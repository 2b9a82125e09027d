/*
 * Holds the arguments of a preview request until a payment result arrives. Only result code 0
 * passes the stored name, category and value arrays and params, with the holder's channel info, to
 * playPrevueWithUrls, plus a final "0" argument. Any other code is ignored.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

import org.json.JSONObject;

class ChannelQueryCallback implements PayResultCallback {
    final PreviewStreamCallback holder;
    final String name;
    final String[] categories;
    final String[] values;
    final JSONObject params;

    ChannelQueryCallback(PreviewStreamCallback holder, String name, String[] categories, String[] values, JSONObject params) {
        this.holder = holder;
        this.name = name;
        this.categories = categories;
        this.values = values;
        this.params = params;
    }

    @Override
    public void onPayResult(int resultCode, String resultMessage) {
        if (resultCode == 0) {
            this.holder.fragment.playPrevueWithUrls(this.holder.channelInfo, this.name, this.categories, this.values, this.params, "0");
        }
    }
}
