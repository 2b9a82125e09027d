/*
 * Click handler for the video screen's menu button. Each click goes to the activity that
 * VideoFragment holds.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class VideoMenuClickListener implements View.OnClickListener {
	final VideoFragment videoFragment;

	VideoMenuClickListener(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View v) {
		// Clicks open or close the side menu.
		videoFragment.activity.toggleMenu();
	}
}
