package com.talletia.iptvclient.android.baseclient.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talletia.servicesdk.auth.Product;

import stubs.billing.BillingService;

/**
 * Starts a payment of a product through the billing service of the chosen channel and hands its
 * result to the caller's callback on the main thread.
 */
public class PayManager {

    private PayType payType = PayType.EPGPAY;

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    /** Pays a product on the phone bill; monthly products are ordered as a subscription. */
    public void startPurchase(Product product, Activity activity, PayResultCallback callback, String contentType,
            String columnCode, String programCode, boolean monthly, View anchor) {
        int code = BillingService.pay(payType.name(), product.getProductCode(), product.getFee(),
                monthly ? "month" : programCode);
        deliver(callback, code);
    }

    /** Pays the trade order made by createtradeno.jsp through Alipay. */
    public void startAlipayPay(String tradeNo, String notifyUrl, Product product, Activity activity,
            PayResultCallback callback) {
        int code = BillingService.pay(payType.name(), product.getProductCode(), product.getFee(), tradeNo);
        deliver(callback, code);
    }

    private void deliver(final PayResultCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onPayResult(code, code == BillingService.PAID ? "paid" : "unpaid");
            }
        });
    }
}
