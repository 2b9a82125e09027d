package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * A tap on the history and hot-word area closes the keyboard.
 */
class HistoryAreaClickListener implements View.OnClickListener {
	final SearchFragmentNew fragment;

	HistoryAreaClickListener(SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.hideKeyboard(fragment.searchInput);
	}
}
