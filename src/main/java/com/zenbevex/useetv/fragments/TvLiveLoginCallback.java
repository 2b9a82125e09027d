/*
 * Payment-result callback for live TV that, on result 0, clears the program's login requirement
 * and opens the player; other results do nothing.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class TvLiveLoginCallback implements PayResultCallback {

    private final TvLiveFragment tvLiveFragment;

    TvLiveLoginCallback(TvLiveFragment tvLiveFragment) {
        this.tvLiveFragment = tvLiveFragment;
    }

    @Override
    public void onPayResult(int payResult, String message) {
        if(payResult==0){
            (tvLiveFragment.programInfo).setNeedLogin("0");
            tvLiveFragment.openPlayer();
        }

    }

}
