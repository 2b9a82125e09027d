/*
 * Handles the end of a recommendation list load for the series detail fragment. On code 0 with a
 * list present, the first call creates one SeriesAdapter and sets it on all three recommend grids,
 * and later calls only refresh it. Otherwise the recommend title in the host is hidden.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ErrorCallback;

class RecommendListCallback implements ErrorCallback {
    final DetailSeriesFragment fragment;

    RecommendListCallback(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onLoadFailed(int errorCode, String errorMsg) {
        Logger.error("DetailSeriesFragment", "onRecommendVoDListReturn arg0=" + errorCode + ",arg1=" + errorMsg);
        if (errorCode == 0 && fragment.recommendList != null) {
            if (fragment.recommendAdapter == null) {
                // The three grids share a single adapter, so one notifyDataSetChanged refreshes
                // all of them.
                fragment.recommendAdapter = new SeriesAdapter(fragment, fragment.host, fragment.recommendList);
                fragment.recommendGrid.setAdapter(fragment.recommendAdapter);
                fragment.recommendGridSecond.setAdapter(fragment.recommendAdapter);
                fragment.recommendGridThird.setAdapter(fragment.recommendAdapter);
                return;
            }
            fragment.recommendAdapter.notifyDataSetChanged();
            return;
        }
        View recommendTitle = fragment.host.findViewById(R.id.tvDetailRecommend);
        if (recommendTitle != null) {
            recommendTitle.setVisibility(View.GONE);
        }
        Logger.error("DetailSeriesFragment", "mRecommendVoDList or arg0 is null ");
    }
}
