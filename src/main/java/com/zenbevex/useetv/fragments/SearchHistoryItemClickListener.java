/*
 * Runs a search for a tapped history row. The row's text comes from its tvSearchHistoryItem view.
 * If it is non-empty, it fills the input and becomes the request condition, the suggestion list is
 * hidden and the keyboard closed, and the search is submitted.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.zenbevex.useetv.R;

class SearchHistoryItemClickListener implements OnItemClickListener {
	final SearchFragmentNew fragment;

	SearchHistoryItemClickListener(final SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String inputText = (String) ((TextView) view
				.findViewById(R.id.tvSearchHistoryItem)).getText();

		if (!TextUtils.isEmpty(inputText)) {
			fragment.searchInput.setText(inputText);
			fragment.searchInput.clearFocus();
			fragment.searchRequest.setCondition(inputText);
			fragment.suggestListView.setVisibility(View.GONE);
			fragment.hideKeyboard(fragment.searchInput);
			// historyFlag is inverted rather than set, so its value after the click depends on its
			// value before; showHistoryMode runs after the flip.
			fragment.historyFlag = !fragment.historyFlag;
			fragment.showHistoryMode();
			fragment.onSearchSubmit();
		}
	}

}
