package com.zenbevex.useetv.fragments;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
	final VideoFragment videoFragment;

	VideoPlayClickListener(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View v) {
		// Clicks are handed to the activity, which handles the video click.
		videoFragment.activity.handleVideoClick();
	}
}
