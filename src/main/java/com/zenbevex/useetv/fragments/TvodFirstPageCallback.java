/*
 * Runs when the first page of TVOD search results arrives. It logs the code and message, and
 * whether a non-zero code was a network error. It then sets isLoading and hasMore to true, passes
 * isLoading to updateViewState and notifies the adapter when one exists.
 */
package com.zenbevex.useetv.fragments;

import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.servicesdk.search.ErrorListener;

class TvodFirstPageCallback implements ErrorListener {
    final SearchTvodFragment fragment;

    TvodFirstPageCallback(SearchTvodFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(int returnCode, String errorMsg) {
        Log.d("Search", "mSearchTvodList onFirstPageDataReady.");
        Log.d("Search", "iReturnCode: " + returnCode + " , strErrorMsg: " + errorMsg);
        if(returnCode != 0) {
            if(ErrorCodes.isNetworkError(returnCode)) {
                Log.e("Search", "network error");
            }
            else {
                Log.e("Search", "mSearchTvodList response error.");
            }
        }

        // Both flags are set to true whatever the return code, so updateViewState always receives
        // true here.
        this.fragment.isLoading = true;
        this.fragment.hasMore = true;
        this.fragment.updateViewState(this.fragment.isLoading);
        if(this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
