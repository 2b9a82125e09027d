/*
 * Handles a trade reply for Alipay payment in the order popup. A reply carrying tradeNo and
 * notifyURL starts an ALIPAY payment for the selected product. A failed request or an unparsable
 * reply reports result code 1 with "createTrade fail" to the popup's callback.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.payment.PayManager;

import org.json.JSONObject;

class TradeQueryCallback implements ReturnListener {

	final VideoOrderPopup payDialog;

	TradeQueryCallback(VideoOrderPopup payDialog) { 
		this.payDialog = payDialog;
	}

	public void onDataReturn(String arg0) {

		Logger.debug(VideoOrderPopup.TAG, "query trade content:  onDataReturn,arg0= " + arg0);
		// Missing keys or malformed JSON throw JSONException, and any exception from
		// startAlipayPay also lands in the catch, so the callback then gets the failure result.
		try {
			JSONObject jsonObject = new JSONObject(arg0);
			String trade = jsonObject.getString("tradeNo");
			String notifyUrl = jsonObject.getString("notifyURL");

			PayManager mPayManager = new PayManager();
			mPayManager.setPayType(com.talletia.iptvclient.android.baseclient.payment.PayType.ALIPAY);
			mPayManager.startAlipayPay(trade, notifyUrl,payDialog.products.get(payDialog.selectedIndex), payDialog.activity,payDialog.callback);
		} catch (Exception e) {
			payDialog.callback.onPayResult(1, "createTrade fail");
			Logger.debug(VideoOrderPopup.TAG,"exception = " + e.getMessage());
		}
	}

	public void onFailReturn(int arg1, String arg0) {
		Logger.debug(VideoOrderPopup.TAG, "query trade  onDataReturn,arg0= " + arg0 + " ,arg1=" + arg1);
		payDialog.callback.onPayResult(1, "createTrade fail");
	}

}
