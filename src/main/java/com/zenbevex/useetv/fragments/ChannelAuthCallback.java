package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

/**
 * Result of the channel's purchase authentication on the remote control screen: status 0 plays
 * the live channel, any other status leaves it.
 */
class ChannelAuthCallback implements PayResultCallback {
    final ChannelDetailListener owner;

    ChannelAuthCallback(ChannelDetailListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPayResult(int status, String message) {
        if (status == 0) {
            owner.fragment.playLive();
        }
    }
}
