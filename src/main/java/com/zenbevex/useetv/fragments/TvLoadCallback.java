/*
 * After a payment result of 0, sets the current channel's status to "0" and starts the player; any
 * other result does nothing.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class TvLoadCallback implements PayResultCallback {
    final TvFragmentNew fragment;

    TvLoadCallback(final TvFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPayResult(int payStatus, String message) {
        if (payStatus == 0) {
            //修改订购状态
            fragment.currentChannel.setStatus("0");
            fragment.startPlayer();
        }
    }
}
