/*
 * Receives a batch of ratings. On error code 0 it gives them to the detail fragment's
 * recommendation adapter and redraws the list; any other code is only logged. It reaches that
 * fragment through the return listener that created it.
 */
package com.zenbevex.useetv.fragments;

import java.util.List;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ListResultListener;
import com.talletia.servicesdk.vod.model.RatingInfo;

class StarLevelCallback implements ListResultListener
{

    final DetailSeriesRecommendLReturnListener fragment;

    @Override
    public void onListResult(int errorCode, String errorMsg, List<RatingInfo> list)
    {
        Logger.info("DetailSeriesFragment", (new StringBuilder()).append("onBatchStarLevelResult arg0=").append(errorCode).append(",arg1=").append(errorMsg).toString());
        if(errorCode == 0)
        {
            fragment.detailFragment.recommendAdapterL.setSeriesList(list);
            fragment.detailFragment.recommendAdapterL.notifyDataSetChanged();
        }
    }

    StarLevelCallback(DetailSeriesRecommendLReturnListener detailseriesrecommendlreturnlistener)
    {
        super();
        fragment = detailseriesrecommendlreturnlistener;
    }
}
