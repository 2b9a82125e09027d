/*
 * Returns the order popup from the payment-method list to the one-step order view without changing
 * the chosen pay type.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class ShowMainPayViewListener implements View.OnClickListener {

	final VideoOrderPopup payDialog;

	ShowMainPayViewListener(VideoOrderPopup payDialog) {
		this.payDialog = payDialog;
	}

	public void onClick(View v) {
		payDialog.payModelsSelectLayout.setVisibility(View.GONE);
		payDialog.orderOneStep.setVisibility(View.VISIBLE);
	}

}
