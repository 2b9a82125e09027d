/*
 * Receives batch star level results for the series detail recommendations. On result code 0 it
 * hands the returned list to the detail fragment's recommendAdapterA and refreshes that adapter.
 * Other codes are only logged.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ListResultListener;
import com.talletia.servicesdk.vod.model.RatingInfo;

import java.util.List;

class StarLevelBatchListener implements ListResultListener {
    final DetailSeriesRecommendAReturnListener detailFragmentHolder;

    StarLevelBatchListener(DetailSeriesRecommendAReturnListener listener) {
        detailFragmentHolder = listener;
    }
    @Override
    public void onListResult(int resultCode, String message, List<RatingInfo> list) {
        Logger.info("DetailSeriesFragment", "onBatchStarLevelResult arg0=" + resultCode + ",arg1=" + message);
        if (resultCode == 0) {
            // The adapter takes the returned list as it is, with no filtering or merging with
            // earlier results.
            detailFragmentHolder.detailFragment.recommendAdapterA.setSeriesList(list);
            detailFragmentHolder.detailFragment.recommendAdapterA.notifyDataSetChanged();
        }
    }
}
