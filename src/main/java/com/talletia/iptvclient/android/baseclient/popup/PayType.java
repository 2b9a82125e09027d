package com.talletia.iptvclient.android.baseclient.popup;

/**
 * 支付方式.
 */
enum PayType {
  /**
   * 电话支付.
   */
  Phone,
  /**
   * 支付宝支付.
   */
  Ali
}
