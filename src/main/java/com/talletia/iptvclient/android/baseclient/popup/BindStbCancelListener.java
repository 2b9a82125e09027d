/*
 * Closes the BindStbPopupWindow without calling its listener, so cancelling never produces a bind
 * request.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class BindStbCancelListener implements View.OnClickListener {

	final BindStbPopupWindow popup;

	BindStbCancelListener(BindStbPopupWindow popup) {
		this.popup = popup;
	}

	public void onClick(View v) { 
		popup.dismiss();
	}

}
