/*
 * Shares right away when Facebook is authorized. Otherwise it shows a confirm dialog whose OK
 * button goes to FacebookConfirmListener. The share popup closes in both cases, after the dialog
 * has been shown on the activity.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.app.AlertDialog;
import android.view.View;

import com.talletia.iptvclient.android.R;

class FacebookShareListener implements View.OnClickListener {

	final SharePopupWindow popup;

	FacebookShareListener(SharePopupWindow popup) { 
		this.popup = popup;
	}
	public void onClick(View v) {
		if (popup.facebookAuthorized) {
			popup.share();
		} else {
			new AlertDialog.Builder(
					popup.activity)
					.setMessage(R.string.download_Facebook_confirm)
					.setPositiveButton(R.string.common_ok, new FacebookConfirmListener(this))
					.setNegativeButton(R.string.common_cancel, null).show();
		}
		popup.dismiss();
	}

}
