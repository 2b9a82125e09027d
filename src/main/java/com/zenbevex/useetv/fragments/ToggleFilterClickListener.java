/*
 * Click handler that flips the search fragment's suggestShown flag and then updates the history
 * display to match.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ToggleFilterClickListener implements View.OnClickListener {
	final SearchFragmentNew searchFragment;

	ToggleFilterClickListener(SearchFragmentNew searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public void onClick(View v) {
		searchFragment.suggestShown = !searchFragment.suggestShown;

		// When the history is longer than HISTORY_NUMBER and the flag is now set, the expand
		// button is hidden and the list refreshed. In every other case the history is cleared and
		// redrawn.
		if (searchFragment.historyList.size() > searchFragment.HISTORY_NUMBER && searchFragment.suggestShown) {
			searchFragment.expandHistoryButton.setVisibility(View.GONE);
			if (searchFragment.historyAdapter != null) {
				searchFragment.historyAdapter.notifyDataSetChanged();
				searchFragment.needRefresh = false;
			}
		} else {
			searchFragment.clearHistory();
			searchFragment.updateHistoryView();
		}
	}
}
