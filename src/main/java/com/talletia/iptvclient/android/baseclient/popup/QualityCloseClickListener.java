/*
 * Closes the download popup without calling its listener, so no definition choice is reported.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class QualityCloseClickListener implements View.OnClickListener {

	final DownloadPopupWindow qualityDialog;

	QualityCloseClickListener(DownloadPopupWindow qualityDialog) {
		this.qualityDialog = qualityDialog;
	}

	public void onClick(View v) {
		qualityDialog.dismiss();
	}

}
