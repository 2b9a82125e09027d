/*
 * Closes the order popup on click without starting any payment.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final VideoOrderPopup payDialog;

	DismissClickListener(VideoOrderPopup payDialog) {
		this.payDialog = payDialog;
	}

	public void onClick(View v) {
		payDialog.dismiss();
	}

}
