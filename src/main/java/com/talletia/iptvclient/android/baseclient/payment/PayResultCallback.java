package com.talletia.iptvclient.android.baseclient.payment;

/**
 * Result of a payment or authorisation: code 0 is success, other codes are failures.
 */
public interface PayResultCallback {
    void onPayResult(int resultCode, String message);
}
