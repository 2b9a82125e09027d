/*
 * Turns a payment return code into a user message shown through the fragment's loadingHelper. Code
 * 0 means success, 5 shows the network-disabled text, 8 shows the pay-failed text, and any other
 * code shows the generic order failure text. The code 1 sent by TradeQueryCallback on failure
 * therefore ends in the generic message.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.payment.PayResultCallback;
import com.zenbevex.useetv.R;

class PayCallbackListener implements PayResultCallback{

    final PaymentModesFragment paymentFragment;
    PayCallbackListener(PaymentModesFragment paymentModesFragment) {
        this.paymentFragment = paymentModesFragment;
    }

    @Override
    public void onPayResult(int returnCode, String returnMsg) {

        Logger.debug(PaymentModesFragment.TAG,"payCallback ---returnCode=" + returnCode+",returnMsg=" + returnMsg);
        if (returnCode == 0) {
            paymentFragment.loadingHelper.showMessage(paymentFragment.activity.getString(R.string.pay_success));
        } else if (returnCode == 5) {
            paymentFragment.loadingHelper.showMessage(paymentFragment.activity.getString(R.string.net_disable_dialog));
        } else if (returnCode == 8) {
            paymentFragment.loadingHelper.showMessage(paymentFragment.activity.getString(R.string.pay_failed));
        } else {
            paymentFragment.loadingHelper.showMessage(paymentFragment.activity.getString(R.string.order_pay_failed_common));
        }
    }
}
