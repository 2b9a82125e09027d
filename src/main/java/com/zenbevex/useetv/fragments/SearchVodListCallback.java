/*
 * Handles the first page of a VOD search. A nonzero return code is only logged, split into network
 * and other errors. The search fragment is then always switched to its results state with hasMore
 * set, and its adapter is refreshed.
 */
package com.zenbevex.useetv.fragments;

import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;

class SearchVodListCallback implements com.talletia.servicesdk.vod.RequestErrorListener{

    final SearchVodFragment searchFragment;
    SearchVodListCallback(SearchVodFragment fragment){
        this.searchFragment = fragment;
    }

    @Override
    public void onFailure(int iReturnCode, String strErrorMsg) {
        Log.d("Search", "mSearchVodList onFirstPageDataReady.");
        Log.d("Search", "iReturnCode: " + iReturnCode + " , strErrorMsg: " + strErrorMsg);
        if(iReturnCode != 0)
        {
            if(ErrorCodes.isNetworkError(iReturnCode))
            {
                Log.e("Search", "network error");
            }
            else
            {
                Log.e("Search", "mSearchVodList response error.");
            }
        }
        //不管查询结果如何，都认为应该显示查询结果界面
        searchFragment.shouldUpdate = true;
        searchFragment.hasMore = true;

        searchFragment.updateListState(searchFragment.shouldUpdate);


        // The adapter may not exist yet; in that case only updateListState runs.
        if(searchFragment.adapter != null){
            searchFragment.adapter.notifyDataSetChanged();
        }
    }
}
