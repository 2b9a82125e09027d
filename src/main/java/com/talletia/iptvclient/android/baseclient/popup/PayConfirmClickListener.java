/*
 * Confirm button of the order popup: starts payment for the selected product by the chosen pay
 * type, then closes the popup. Alipay goes through createTradeOrder, and phone payment starts an
 * EPGPAY purchase through a new PayManager.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.payment.PayManager;
import com.talletia.servicesdk.auth.Product;

class PayConfirmClickListener implements View.OnClickListener {

	final VideoOrderPopup payDialog;

	PayConfirmClickListener(VideoOrderPopup payDialog) {
		this.payDialog = payDialog;
	}

	public void onClick(View v) {
		if (payDialog.payType == PayType.Ali) {
			payDialog.createTradeOrder();

		} else if (payDialog.payType == PayType.Phone) {
			PayManager mPayManager = new PayManager();
			mPayManager.setPayType(com.talletia.iptvclient.android.baseclient.payment.PayType.EPGPAY);
			// 購買類型為"0"且產品編碼在 monthProductId 中時
			if ("0".equals(payDialog.products.get(payDialog.selectedIndex).getPurchaseType())
					&& payDialog.monthProductId.contains(payDialog.products.get(payDialog.selectedIndex)
							.getProductCode())) {
				mPayManager.startPurchase((Product) payDialog.products.get(payDialog.selectedIndex),
						payDialog.activity, payDialog.callback,
						payDialog.contentTypeName, payDialog.extraInfo,
						payDialog.extraParam, true, payDialog.anchorView);
			} else {
				mPayManager.startPurchase((Product) payDialog.products.get(payDialog.selectedIndex),
						payDialog.activity, payDialog.callback,
						payDialog.contentTypeName, payDialog.extraInfo,
						payDialog.extraParam, false, payDialog.anchorView);
			}
		}
		// Runs for every pay type, so the popup closes even when no payment was started.
		payDialog.dismiss();
	}

}
