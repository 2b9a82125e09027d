/*
 * Search button handler: repeated fast clicks are dropped, and only non-empty input is searched.
 */
package com.zenbevex.useetv.fragments;

import android.text.TextUtils;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final SearchFragmentNew searchFragment;
	
	SearchClickListener(SearchFragmentNew fragment)
	{
		searchFragment = fragment;
	}
	public void onClick(View view) {
        
       if (searchFragment.isFastClick())
    	   return;
		
		if (searchFragment.searchInput.getText() != null && 
				!TextUtils.isEmpty(searchFragment.searchInput.getText().toString()))
		{
			String condition = searchFragment.searchInput.getText().toString();
			
			// The condition is stored on searchRequest before onSearchSubmit runs, so the submit
			// sees the new text.
			searchFragment.searchRequest.setCondition(condition);
			searchFragment.hideKeyboard(searchFragment.searchInput);
			
			searchFragment.showHistoryMode();

			searchFragment.onSearchSubmit();
		}
		// Focus is cleared even when the input was empty.
		searchFragment.searchInput.clearFocus();
	}
}
