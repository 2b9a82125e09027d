/*
 * Account click handler for the video fragment. A logged-in user gets the account screen;
 * otherwise SignOutDialog is shown for the host activity.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.response.SignOutDialog;

class VideoAccountClickListener implements View.OnClickListener {
	final VideoFragment videoFragment;

	VideoAccountClickListener(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View v) {
		if (videoFragment.dataStore.isLoggedIn()) {
			videoFragment.activity.showAccountFragment();
		} else {
			SignOutDialog.show(videoFragment.activity);
		}
	}
}
