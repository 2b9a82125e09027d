/*
 * Calls prepareShare when Twitter is authorized; otherwise it shows a confirm dialog whose OK
 * button goes to TwitterConfirmListener. The popup closes either way, after the dialog is built on
 * the activity.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.app.AlertDialog;
import android.view.View;

import com.talletia.iptvclient.android.R;

class TwitterShareListener implements View.OnClickListener {
	
	final SharePopupWindow popup;

	TwitterShareListener(SharePopupWindow popup) {
		this.popup = popup;
	}

	public void onClick(View v) {
		if (popup.twitterAuthorized) {
			popup.prepareShare();

		} else {
			new AlertDialog.Builder(
					popup.activity).setMessage(R.string.download_Twitter_confirm)
					.setPositiveButton(R.string.common_ok, new TwitterConfirmListener(this))
					.setNegativeButton(R.string.common_cancel, null).show();
		}
		popup.dismiss();
	}


}
