package com.talletia.iptvclient.android.baseclient.payment;

/**
 * Payment channels: EPG phone bill and Alipay.
 */
public enum PayType {
    EPGPAY,
    ALIPAY
}
