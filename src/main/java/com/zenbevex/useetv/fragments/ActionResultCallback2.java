package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

/**
 * Handles a payment result for the channel.
 */
class ActionResultCallback2 implements PayResultCallback
{

    final ChannelInfoCallback owner;

    @Override
    public void onPayResult(int i, String s)
    {
        // Only result code 0 stores pay status "0" and refreshes the channel info. Other codes
        // change nothing.
        if(i == 0)
        {
            owner.fragment.payStatusStore.setPayStatus("0");
            owner.fragment.refreshChannelInfo();
        }
    }

    ActionResultCallback2(ChannelInfoCallback callback)
    {
        super();
        owner = callback;
    }
}
