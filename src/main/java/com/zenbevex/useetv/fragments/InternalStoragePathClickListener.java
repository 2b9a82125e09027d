package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

/**
 * Makes the internal storage (store path type 0) the place downloads go, and moves the check mark.
 */
class InternalStoragePathClickListener implements View.OnClickListener {
	final SettingStoragePathFragment fragment;

	InternalStoragePathClickListener(SettingStoragePathFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		DownloadSettings.getInstance().setStorePathType(0);
		fragment.updateStorageIcons();
	}
}
