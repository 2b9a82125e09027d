/*
 * Receives the outcome of a search-hint request through SearchErrorListener, where code 0 takes
 * the success path.
 */
package com.zenbevex.useetv.fragments;

import android.util.Log;
import android.view.View;

import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.servicesdk.b.search.SearchErrorListener;

class SearchHintListener implements SearchErrorListener {
	final SearchFragmentNew searchFragment;
	
	SearchHintListener(SearchFragmentNew fragment)
	{
		searchFragment = fragment;
	}
	
	public void onError(int errorCode, String message) {
		Log.d("Search", "mSearchHintKewwords onFirstPageDataReady.");
		
		if(errorCode == 0)
		{
			// With zero results the suggestion list is hidden, and this method never makes it
			// visible again; the adapter is refreshed only if it exists.
			if(searchFragment.searchManager.getResultCount() == 0)
			{
				searchFragment.suggestListView.setVisibility(View.GONE);
			}
			
			if(searchFragment.suggestAdapter != null)
			{
				searchFragment.suggestAdapter.notifyDataSetChanged();
				Log.d("UseeTv", "搜索提示词刷新");
			}
		}
		else if(errorCode != 0)
		{			
			if(ErrorCodes.isNetworkError(errorCode))
			{
				Log.e("Search", "network error");
			}
			else
			{
				Log.e("Search", "mSearchHintKewwords response error.");
			}
		}
		
		// The manager's state is logged for every outcome.
		Log.i("mSearchHintKewwords", searchFragment.searchManager.toString());
	}
}
