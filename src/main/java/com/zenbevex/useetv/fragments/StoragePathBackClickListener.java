package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * The back button of the storage path page: returns to the settings page.
 */
class StoragePathBackClickListener implements View.OnClickListener {
	final SettingStoragePathFragment fragment;

	StoragePathBackClickListener(SettingStoragePathFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getFragmentManager().popBackStack();
	}
}
