/*
 * Click handler that leaves the preview. It shows the root layout, hides the preview container,
 * shows the side menu and detaches the header list's adapter.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ResetAdapterClickListener implements View.OnClickListener {
	final VideoFragment videoFragment;

	ResetAdapterClickListener(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View v) {
		videoFragment.rootLayout.setVisibility(View.VISIBLE);
		videoFragment.previewContainer.setVisibility(View.GONE);
		videoFragment.activity.showSideMenu();
		videoFragment.headerList.setAdapter(null);
	}
}
