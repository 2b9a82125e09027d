/*
 * Each click calls clearHistory on the SearchFragmentNew given at construction.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * Deletes the whole search history.
 */
class HistoryClearClickListener implements View.OnClickListener {
	final SearchFragmentNew fragment;

	HistoryClearClickListener(SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.clearHistory();
	}
}
