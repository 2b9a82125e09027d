package com.zenbevex.useetv.fragments;

import java.util.List;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ListResultListener;
import com.talletia.servicesdk.vod.model.RatingInfo;

/**
 * Passes batch star-level ratings to the detail fragment's adapter and redraws it.
 */
class StarLevelCallback implements ListResultListener
{

    final DetailSeriesRecommendLReturnListener fragment;

    @Override
    public void onListResult(int i, String s, List<RatingInfo> list)
    {
        Logger.info("DetailSeriesFragment", (new StringBuilder()).append("onBatchStarLevelResult arg0=").append(i).append(",arg1=").append(s).toString());
        if(i == 0)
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
