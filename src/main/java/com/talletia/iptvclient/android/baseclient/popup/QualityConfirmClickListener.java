/*
 * With a listener set, closes the download popup and reports the chosen definition: "HD" calls
 * onConfirm, "SD" onCancel and "SD-H" onClose. With no selection nothing is called, and with no
 * listener the popup stays open.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class QualityConfirmClickListener implements View.OnClickListener {

	final DownloadPopupWindow qualityDialog;

	QualityConfirmClickListener(DownloadPopupWindow qualityDialog) {
		this.qualityDialog = qualityDialog;
	}

	public void onClick(View v) {
		if (qualityDialog.listener != null) {
			qualityDialog.dismiss();
			if (qualityDialog.selectedDefinition != null && qualityDialog.selectedDefinition.equals("HD")) {
				qualityDialog.listener.onConfirm();
			} else if (qualityDialog.selectedDefinition != null && qualityDialog.selectedDefinition.equals("SD")) {
				qualityDialog.listener.onCancel();
			} else if (qualityDialog.selectedDefinition != null && qualityDialog.selectedDefinition.equals("SD-H")) {
				qualityDialog.listener.onClose();
			}
		}
	}

}
