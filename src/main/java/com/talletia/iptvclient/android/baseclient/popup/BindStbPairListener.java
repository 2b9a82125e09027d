/*
 * When the popup has a listener, the click closes the popup and then hands its user id to
 * onBindRequest; otherwise the click is ignored and the popup stays open.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class BindStbPairListener implements View.OnClickListener {

	final BindStbPopupWindow popup;

	BindStbPairListener(BindStbPopupWindow popup) {
		this.popup = popup;
	}

	public void onClick(View v) {
		if (popup.listener != null) {
			popup.dismiss();
			popup.listener.onBindRequest(popup.userId);
		}
	}

}
