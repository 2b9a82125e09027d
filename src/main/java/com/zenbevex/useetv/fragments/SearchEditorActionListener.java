package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Keyboard action handler that searches on the IME search action or Enter, submitting before
 * switching to history mode.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchFragmentNew searchFragment;
	
	SearchEditorActionListener(SearchFragmentNew fragment)
	{
		searchFragment = fragment;
	}
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
	{
		// event is null for plain IME actions, so it is checked before its key code is read.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && 
				event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
		{
			if (searchFragment.searchInput.getText() != null && 
					!TextUtils.isEmpty(searchFragment.searchInput.getText().toString()))
			{	
				String condition = searchFragment.searchInput.getText().toString();
				Log.d("UseeTv", "condition=" + condition);
				searchFragment.hideKeyboard(searchFragment.searchInput);
				searchFragment.onSearchSubmit();

				searchFragment.showHistoryMode();				
			}
			searchFragment.searchInput.clearFocus();
			// true marks the action handled even for empty input; other actions return false and
			// keep the editor's default handling.
			return true;
		}
		return false;
	}
}
