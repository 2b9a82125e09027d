/*
 * Switches the order popup to phone billing. It records the pay type, shows a title and the masked
 * phone number, and returns to the one-step order view.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

import com.talletia.iptvclient.android.R;

class PhoneTabClickListener implements View.OnClickListener {
	
	final VideoOrderPopup payDialog;

	PhoneTabClickListener(VideoOrderPopup payDialog) { 
		this.payDialog = payDialog;
	}

	public void onClick(View v) {
		payDialog.payType = PayType.Phone;
		payDialog.payModelsTitle.setVisibility(View.VISIBLE);
		// A null product skips the other checks and falls to the plain phone title; a type "0"
		// product listed in monthProductId gets the VIP title instead.
		if (payDialog.products.get(payDialog.selectedIndex) != null
				&& "0".equals(payDialog.products.get(payDialog.selectedIndex).getPurchaseType())
				&& payDialog.monthProductId.contains(payDialog.products.get(payDialog.selectedIndex)
						.getProductCode())) {
			payDialog.payModelsTitle.setVisibility(View.VISIBLE);
			payDialog.payModelsTitle.setText(payDialog.activity.getResources().getString(
					R.string.pay_model_phone_vip));
			// Both branches show the same phone_num label followed by maskedUserId; only the title
			// differs.
			payDialog.payModelsName.setText(payDialog.activity.getResources().getString(
					R.string.phone_num)
					+ payDialog.maskedUserId);
		} else {
			payDialog.payModelsTitle.setVisibility(View.VISIBLE);
			payDialog.payModelsTitle.setText(payDialog.activity.getResources().getString(
					R.string.pay_model_phone));
			payDialog.payModelsName.setText(payDialog.activity.getResources().getString(
					R.string.phone_num)
					+ payDialog.maskedUserId);
		}
		payDialog.payModelsSelectLayout.setVisibility(View.GONE);
		payDialog.orderOneStep.setVisibility(View.VISIBLE);
	}

}
