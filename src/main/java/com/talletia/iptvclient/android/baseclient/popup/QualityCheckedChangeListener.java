/*
 * Records the definition chosen in the download popup's radio group as "HD", "SD" or "SD-H" by
 * matching the checked id to each button; any other id leaves the previous value.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.widget.RadioGroup;

class QualityCheckedChangeListener implements
		RadioGroup.OnCheckedChangeListener {

	final DownloadPopupWindow qualityDialog;

	QualityCheckedChangeListener(DownloadPopupWindow qualityDialog) {
		this.qualityDialog = qualityDialog;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == qualityDialog.hdButton.getId()) {
			qualityDialog.selectedDefinition = "HD";
		} else if (checkedId == qualityDialog.sdButton.getId()) {
			qualityDialog.selectedDefinition = "SD";
		} else if (checkedId == qualityDialog.sdhButton.getId()) {
			qualityDialog.selectedDefinition = "SD-H";
		}
	}
}
