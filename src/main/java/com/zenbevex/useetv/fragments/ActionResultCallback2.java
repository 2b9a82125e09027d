package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

/**
 * Handles a payment result for the channel.
 */
class ActionResultCallback2 implements PayResultCallback
{

    final ChannelInfoCallback owner;

    @Override
    public void onPayResult(int payResult, String message)
    {
        // Only result code 0 marks the selected channel authorised (auth id "0") and plays it. Other codes
        // change nothing.
        if(payResult == 0)
        {
            owner.fragment.selectedChannel.setUuid("0");
            owner.fragment.playSelectedChannel();
        }
    }

    ActionResultCallback2(ChannelInfoCallback callback)
    {
        super();
        owner = callback;
    }
}
