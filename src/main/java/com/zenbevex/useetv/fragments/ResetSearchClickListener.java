/*
 * Click handler that resets the video fragment's filter. It resets the loader, clears the filter
 * text, hides the filter bar, empties the video list and refreshes its adapter.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import java.util.HashMap;

class ResetSearchClickListener implements View.OnClickListener {
	final VideoFragment videoFragment;

	ResetSearchClickListener(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View view) {
		videoFragment.loader.reset();
		videoFragment.filterText.setText("");
		videoFragment.filterLayout.setVisibility(View.GONE);
		videoFragment.videos.clear();
		videoFragment.videoAdapter.notifyDataSetChanged();
		// Page 1 is reloaded with sorttype 6 only when tab names and column codes both exist, have
		// equal sizes and number more than one. For example, two tabs and two codes reload the
		// selected column.
		if (videoFragment.tabNames != null && videoFragment.columnCodes != null) {
			if (videoFragment.tabNames.size() == videoFragment.columnCodes.size() && videoFragment.columnCodes.size() > 1) {
				videoFragment.pageNo = 1;
				HashMap<String, String> query = new HashMap<String, String>();
				query.put("sorttype", "6");
				videoFragment.loadColumnPage(
						videoFragment.columnCodes.get(videoFragment.selectedIndex),
						videoFragment.pageNo, query);
			}
		}

	}
}
