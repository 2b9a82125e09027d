/*
 * Click handler that clears the search fragment's history and then redraws the history view, so
 * the view shows the emptied list.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
	final SearchFragmentNew searchFragment;

	RefreshClickListener2(SearchFragmentNew searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public void onClick(View v) {
		searchFragment.clearHistory();
		searchFragment.updateHistoryView();
	}
}
