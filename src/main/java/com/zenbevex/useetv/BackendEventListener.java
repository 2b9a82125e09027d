package com.zenbevex.useetv;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

/**
 * Plays the time-shifted channel once its purchase or authorisation succeeds (code 0).
 */
class BackendEventListener implements PayResultCallback {
    final ChannelInfoCallback callback;

    BackendEventListener(ChannelInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if (resultCode == 0) {
            this.callback.activity.playTimeshift();
        }
    }
}
