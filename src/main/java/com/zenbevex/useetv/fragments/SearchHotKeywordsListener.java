/*
 * Receives hot keywords. On error it only logs and updates result visibility; on success it
 * replaces suggestList and refreshes resultAdapter.
 */
package com.zenbevex.useetv.fragments;

import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.servicesdk.b.search.KeywordsResultListener;

import java.util.List;

class SearchHotKeywordsListener implements KeywordsResultListener {
	final SearchFragmentNew searchFragment;
	
	SearchHotKeywordsListener(SearchFragmentNew fragment)
	{
		searchFragment = fragment;
	}
	
	@Override
	public void onResult(int errorCode, String message,
			List<String> keywords) {
		
		Log.d("Search", "mSearchHotKeywords onFirstPageDataReady.");
		
		if(errorCode != 0)
		{			
			if(ErrorCodes.isNetworkError(errorCode))
			{
				Log.e("Search", "network error");
			}
			else
			{
				Log.e("Search", "mSearchHotKeywords response error.");
			}
			
			searchFragment.updateResultVisibility();
		}
		else 
		{
			// An empty keyword list changes nothing, not even visibility, so the previous
			// suggestions stay.
			if(keywords.size() != 0)
			{
				// The old list is emptied before the field points at the new keywords list, so any
				// other reference to the old list sees it empty.
				searchFragment.suggestList.clear();
				searchFragment.suggestList = keywords;				
				
				if(searchFragment.resultAdapter != null)
				{
					searchFragment.resultAdapter.notifyDataSetChanged();
				}				
				
				searchFragment.updateResultVisibility();
			}
		}
	}
}
