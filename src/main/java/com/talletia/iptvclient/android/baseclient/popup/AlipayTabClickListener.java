/*
 * Switches the order popup to Alipay payment. It records the pay type, hides the method title,
 * labels the method with the Alipay string, and returns from the method list to the one-step order
 * view.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

import com.talletia.iptvclient.android.R;

class AlipayTabClickListener implements View.OnClickListener {

	final VideoOrderPopup payDialog;

	AlipayTabClickListener(VideoOrderPopup payDialog) {
		this.payDialog = payDialog;
	}

	public void onClick(View v) {
		payDialog.payType = PayType.Ali;
		payDialog.payModelsTitle.setVisibility(View.GONE);
		payDialog.payModelsName.setText(payDialog.activity.getResources().getString(
				R.string.alipay));
		payDialog.payModelsSelectLayout.setVisibility(View.GONE);
		payDialog.orderOneStep.setVisibility(View.VISIBLE);
	}

}
