/*
 * Starts payment for the payment mode chosen in the fragment's selectedIndex. A category of "1"
 * goes through PayManager with the EPGPAY type. A category of "2" calls createTradeOrder.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.payment.PayManager;
import com.talletia.iptvclient.android.baseclient.payment.PayType;

class PayButtonClickListener implements View.OnClickListener {
	final PaymentModesFragment paymentFragment;
	PayButtonClickListener(PaymentModesFragment paymentModesFragment) {
		this.paymentFragment = paymentModesFragment;
	}

	@Override
	public void onClick(View v) {
			// Does nothing when there are no category ids or the selected index is past the end of
			// the array. Categories other than "1" and "2" also do nothing.
			if(paymentFragment.categoryIds != null && paymentFragment.selectedIndex < paymentFragment.categoryIds.length){
				if (paymentFragment.categoryIds[paymentFragment.selectedIndex] != null && paymentFragment.categoryIds[paymentFragment.selectedIndex]
						.equals("1")) {
					PayManager warp = new PayManager();
					warp.setPayType(PayType.EPGPAY);

					// The two calls differ only in the boolean flag. It is true only when the
					// purchase type is "0" and the product code appears in monthProductId.
					if("0".equals(paymentFragment.product.getPurchaseType()) && paymentFragment.monthProductId.contains(paymentFragment.product.getProductCode())){
						warp.startPurchase(paymentFragment.product, paymentFragment.activity,
								paymentFragment.paymentCallback,paymentFragment.contentType, paymentFragment.columnCode, paymentFragment.programCode, true,v);
					}else{
						warp.startPurchase(paymentFragment.product, paymentFragment.activity,
								paymentFragment.paymentCallback,paymentFragment.contentType, paymentFragment.columnCode, paymentFragment.programCode, false,v);
					}
				} else if (paymentFragment.categoryIds[paymentFragment.selectedIndex] != null && paymentFragment.categoryIds[paymentFragment.selectedIndex]
						.equals("2")) {
					paymentFragment.createTradeOrder();
				}
			}
	}
}
