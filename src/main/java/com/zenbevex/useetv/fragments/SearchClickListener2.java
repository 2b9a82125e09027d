/*
 * Click handler that asks the search fragment to hide the keyboard attached to its search input.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class SearchClickListener2 implements View.OnClickListener {
	final SearchFragmentNew searchFragment;

	SearchClickListener2(SearchFragmentNew searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public void onClick(View v) {
		searchFragment.hideKeyboard(searchFragment.searchInput);
	}
}
