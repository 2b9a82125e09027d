package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ListResultListener;
import com.talletia.servicesdk.vod.model.RatingInfo;

import java.util.List;

/**
 * Hands the received rating list to the owner fragment's vodAdapter and redraws it; every
 * result is logged at error level.
 */
class BatchStarLevelCallback implements ListResultListener {
    final VodRecommendCallback owner;

    BatchStarLevelCallback(VodRecommendCallback c) {
        this.owner= c;
    }

    @Override
    public void onListResult(int errorCode, String errorMsg, List<RatingInfo> list) {
        Logger.error("DetailSeriesFragment","onBatchStarLevelResult arg0=" + errorCode
                + ",arg1=" + errorMsg);
        if (0 == errorCode) {
            this.owner.fragment.vodAdapter.setSeriesList(list);
            this.owner.fragment.vodAdapter.notifyDataSetChanged();
        }

    }
}
