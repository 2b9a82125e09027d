package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;

class PayCallbackListener implements PayResultCallback{

    final PaymentModesFragment paymentFragment;
    PayCallbackListener(PaymentModesFragment paymentModesFragment) {
        this.paymentFragment = paymentModesFragment;
    }

    @Override
    public void onPayResult(int returnCode, String returnMsg) {

        Logger.debug(PaymentModesFragment.TAG,"payCallback ---returnCode=" + returnCode+",returnMsg=" + returnMsg);
        // Codes 0, 5 and 8 each get their own message; every other code, including 1 from a failed
        // trade creation, gets the fallback message.
        if (returnCode == 0) {
            paymentFragment.loadingHelper.showMessage(paymentFragment.activity.getString(2131427458));
        } else if (returnCode == 5) {
            paymentFragment.loadingHelper.showMessage(paymentFragment.activity.getString(2131427482));
        } else if (returnCode == 8) {
            paymentFragment.loadingHelper.showMessage(paymentFragment.activity.getString(2131427459));
        } else {
            paymentFragment.loadingHelper.showMessage(paymentFragment.activity.getString(2131428059));
        }
    }
}
