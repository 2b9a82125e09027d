/*
 * Handles a payment result for a clicked program item. Result code 0 opens the player on the
 * listener's fragment, and any other code is ignored.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class PlayResultCallback implements PayResultCallback {
    final ProgramItemClickListener itemClickListener;

    PlayResultCallback(ProgramItemClickListener listener) {
        itemClickListener = listener;
    }
    @Override
    public void onPayResult(int resultCode, String msg) {
        if (resultCode == 0) {
            itemClickListener.fragment.openPlayer();
        }
    }
}
