package com.zenbevex.useetv.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit of the search field asks for new hints, or goes back to history when it is emptied.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchFragmentNew fragment;

	SearchTextWatcher(SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.onSearchTextChanged();
	}
}
