package com.zenbevex.useetv.fragments;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
	final VideoFragment videoFragment;

	VideoPlayClickListener(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View v) {
		// Clicks open or close the side menu.
		videoFragment.activity.toggleMenu();
	}
}
