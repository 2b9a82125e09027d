/*
 * Completes trade creation for an Alipay payment. A reply containing "tradeNo" and "notifyURL"
 * starts the Alipay flow through PayManager with the fragment's product, activity and payment
 * callback. A missing key, bad JSON or a failed request instead reports code 1 to the same
 * callback.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.payment.PayManager;
import com.talletia.iptvclient.android.baseclient.payment.PayType;

import org.json.JSONObject;

class TradeQueryCallback implements ReturnListener {
    final PaymentModesFragment paymentFragment;
    TradeQueryCallback(PaymentModesFragment paymentModesFragment) {
        this.paymentFragment = paymentModesFragment;
    }
    @Override
    public void onDataReturn(String data) {
        Logger.debug(PaymentModesFragment.TAG, "query trade content:  onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String orderId = jsonObject.getString("tradeNo");
            String notifyUrl = jsonObject.getString("notifyURL");
            PayManager warp = new PayManager();
            // The pay type is set before starting, matching the order used for EPG payments.
            warp.setPayType(PayType.ALIPAY);
            warp.startAlipayPay(orderId, notifyUrl, paymentFragment.product, paymentFragment.activity, paymentFragment.paymentCallback);
        } catch(Exception e) {
            // Any exception in parsing or starting the payment is turned into a result code of 1,
            // so the user still gets a failure message.
            paymentFragment.paymentCallback.onPayResult(1, "createTrade fail");
            Logger.debug(PaymentModesFragment.TAG, "exception = " + e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(PaymentModesFragment.TAG, "query trade  onDataReturn,arg0= " + errorMsg
                + " ,arg1=" + errorCode);
        paymentFragment.paymentCallback.onPayResult(1, "createTrade fail");
    }
}
