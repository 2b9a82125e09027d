/*
 * Runs when the first page of channel search results arrives. A non-zero code is logged as either
 * a network error or a response error. Then, in every case, the fragment is marked loaded, its
 * empty state is refreshed and the result adapter is notified.
 */
package com.zenbevex.useetv.fragments;

import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.servicesdk.search.PrevueCallback;

class ChannelFirstPageCallback implements PrevueCallback {
    final SearchLiveFragment fragment;

    ChannelFirstPageCallback(SearchLiveFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(int returnCode, String errorMsg) {
        Log.d("Search", "mSearchChannelList onFirstPageDataReady.");
        if(returnCode != 0) {
            if(ErrorCodes.isNetworkError(returnCode)) {
                Log.e("Search", "network error");
            }
            else {
                Log.e("Search", "mSearchChannelList response error.");
            }
        }

        // These flags are set on error as well as on success, so the fragment is updated the same
        // way in both cases.
        this.fragment.loaded = true;
        this.fragment.emptyShown = true;
        this.fragment.refreshEmptyState(this.fragment.loaded);
        // The adapter may not exist yet, hence the null check.
        if(this.fragment.resultAdapter != null) {
            this.fragment.resultAdapter.notifyDataSetChanged();
        }

    }
}
