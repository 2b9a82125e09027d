/*
 * Holds the arguments of a pending TVOD play and replays them once payment succeeds. The key, name
 * and value arrays and params are kept exactly as given at construction. On result code 0 they go
 * to playTvod with "0" as the last argument; any other code is ignored without feedback.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

import org.json.JSONObject;

class PasswordRequestCallback implements PayResultCallback {
    final TvodResultHandler outer;
    final String key;
    final String[] names;
    final String[] values;
    final JSONObject params;

    PasswordRequestCallback(TvodResultHandler outer, String key, String[] names, String[] values, JSONObject params) {
        this.outer = outer;
        this.key = key;
        this.names = names;
        this.values = values;
        this.params = params;
    }

    @Override
    public void onPayResult(int returnCode, String errorMsg) {
        if (returnCode == 0) {
            this.outer.activity.playTvod(this.outer.info, this.key, this.names, this.values, this.params, "0");
        }
    }
}
