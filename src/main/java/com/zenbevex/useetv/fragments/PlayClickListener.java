/*
 * Click handler that shows the video fragment's filter loader at the fragment's view, creating the
 * loader on first use.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final VideoFragment videoFragment;

	PlayClickListener(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View v) {
		// With no loader yet, one is built from the selected column code through loadFilters. An
		// out-of-range index or a null code shows nothing, and the loader is shown only if
		// loadFilters set it.
		if (videoFragment.loader == null) {
			if (videoFragment.selectedIndex < videoFragment.columnCodes.size()) {
				String col = videoFragment.columnCodes
						.get(videoFragment.selectedIndex);
				if (col != null) {
					videoFragment.loadFilters(col);
					if (videoFragment.loader != null) {
						videoFragment.loader.showAt(videoFragment.getView());
					}
				}
			}
		} else {
			videoFragment.loader.showAt(videoFragment.getView());
		}
	}
}
