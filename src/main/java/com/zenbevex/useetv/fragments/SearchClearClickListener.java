/*
 * Resets the search input on click. The text is emptied and historyFlag and needRefresh are set
 * before onSearchTextChanged runs, so it sees both as true. Focus and the keyboard then return to
 * the input.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.View.OnClickListener;

class SearchClearClickListener implements OnClickListener {
	final SearchFragmentNew fragment;

	SearchClearClickListener(final SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.searchInput.setText("");
		fragment.historyFlag = true;
		fragment.needRefresh = true;
		fragment.onSearchTextChanged();
		fragment.searchInput.requestFocus();
		fragment.showKeyboard(fragment.searchInput);

	}
}
