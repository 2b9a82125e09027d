/*
 * Payment result hook that opens the VOD player when payment returns 0. It passes the stream URLs,
 * definitions and JSON captured at construction, plus the owner's tvod id and name. Any other
 * result code is ignored.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

import org.json.JSONObject;

class DetailRequestCallback implements PayResultCallback {
    /**
     * Supplies the fragment, tvodId and tvodName, read at the moment the payment result arrives.
     */
    final TvodQueryCallback owner;
    final String[] urls;
    final String[] definitions;
    final JSONObject json;

    DetailRequestCallback(TvodQueryCallback owner, String[] urls, String[] definitions, JSONObject json) {
        super();
        this.owner = owner;
        this.urls = urls;
        this.definitions = definitions;
        this.json = json;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if(resultCode == 0) {
            this.owner.fragment.openVodPlayer(this.owner.tvodId, this.owner.tvodName, this.urls, this.definitions, this.json, "");
        }
    }
}
