package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

/**
 * Makes the external storage (store path type 1) the place downloads go, and moves the check mark.
 */
class ExternalStoragePathClickListener implements View.OnClickListener {
	final SettingStoragePathFragment fragment;

	ExternalStoragePathClickListener(SettingStoragePathFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		DownloadSettings.getInstance().setStorePathType(1);
		fragment.updateStorageIcons();
	}
}
