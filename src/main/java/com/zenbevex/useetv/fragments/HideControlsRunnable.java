/*
 * Runnable that, while the video fragment is not yet loaded, reschedules the fragment's delayed
 * task five seconds out.
 */
package com.zenbevex.useetv.fragments;

class HideControlsRunnable implements Runnable {
	final VideoFragment videoFragment;

	HideControlsRunnable(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void run() {
		if (!videoFragment.loaded) {
			// Removing the task first leaves only one pending copy on the handler.
			videoFragment.handler.removeCallbacks(videoFragment.delayedTask);
			videoFragment.handler.postDelayed(videoFragment.delayedTask,
					5000L);
		}
	}
}
