package com.zenbevex.useetv.fragments;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
	final SearchFragmentNew searchFragment;
	
	SearchFocusListener(SearchFragmentNew fragment)
	{
		searchFragment = fragment;
	}
	/**
	 * On gaining focus, suggestShown is reset and text-change handling reruns; losing focus does
	 * nothing.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus)
		{
			searchFragment.suggestShown = false;
			searchFragment.onSearchTextChanged();
		}
	}
}
