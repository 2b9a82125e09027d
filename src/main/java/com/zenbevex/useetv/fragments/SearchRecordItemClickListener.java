/*
 * Runs a search for a tapped entry of the fragment's historyList, chosen by position. A non-empty
 * entry fills the input and the request condition, hides the suggestion list and keyboard, flips
 * historyFlag, refreshes history mode and submits.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SearchRecordItemClickListener implements OnItemClickListener {
	final SearchFragmentNew fragment;

	SearchRecordItemClickListener(final SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position equal to the list size lies past the last entry, so the click is ignored
		// before get could go out of range.
		if(position==fragment.historyList.size()){
			return ;
		}
		//处理历史记录列表点击事件
		String inputText = fragment.historyList.get(position);
		if (!TextUtils.isEmpty(inputText)) {
			fragment.searchInput.setText(inputText);
			fragment.searchInput.clearFocus();
			fragment.searchRequest.setCondition(inputText);
			fragment.suggestListView.setVisibility(View.GONE);
			fragment.hideKeyboard(fragment.searchInput);
			fragment.historyFlag = !fragment.historyFlag;
			fragment.showHistoryMode();
			fragment.onSearchSubmit();
		}
	}
}
