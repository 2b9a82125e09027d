/*
 * Fills the first recommendation row of the series detail screen once recommendListA has loaded,
 * then requests star levels for those items. The return code arrives through onError, where 0 with
 * a non-empty list counts as success. Any other outcome hides the rv_You_may_also_like row.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.model.ProgramInfo;

class DetailSeriesRecommendAReturnListener implements com.talletia.servicesdk.vod.ErrorListener2 {
    final DetailSeriesFragment detailFragment;

    DetailSeriesRecommendAReturnListener(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }

    @Override
    public void onError(int iReturnCode, String errorMsg) {
        Logger.error("DetailSeriesFragment", "OnVodRecommendListReturn iReturnCode="+ iReturnCode + ",arg1="+ errorMsg);
        if((iReturnCode == 0) && (detailFragment.recommendListA != null) && (detailFragment.recommendListA.getCount() != 0)) {
            // The adapter is created and attached only once. Later results just notify it, because
            // it wraps the same recommendListA.
            if(detailFragment.recommendAdapterA == null){
                detailFragment.recommendAdapterA = new SeriesAdapter2(detailFragment,detailFragment.frameName, detailFragment.recommendListA);
                detailFragment.recommendListViewA.setAdapter(detailFragment.recommendAdapterA);
            }else{
                detailFragment.recommendAdapterA.notifyDataSetChanged();
            }
            // Builds matching comma-separated lists of content codes and types, in list order and
            // without a trailing comma. For example, codes X, Y, Z give "X,Y,Z", and the types
            // follow the same order.
            StringBuilder sbContentCode = new StringBuilder();
            StringBuilder sbContentType = new StringBuilder();

            int iItemNum = detailFragment.recommendListA.getCount();
            for (int i = 0; i < iItemNum; i++) {
                ProgramInfo theItem = detailFragment.recommendListA.getItem(i);
                if (i == iItemNum-1) {
                    sbContentCode.append(theItem.getContentCode());
                    sbContentType.append(theItem.getContentType());
                }
                else {
                    sbContentCode.append(theItem.getContentCode() + ",");
                    sbContentType.append(theItem.getContentType() + ",");
                }
            }
            //we should update star level icon if star level info received.

            detailFragment.recommendListA.loadVodList(sbContentCode.toString(), sbContentType.toString(),new StarLevelBatchListener(this));

        }else{
            detailFragment.recommendRoot.findViewById(R.id.rv_You_may_also_like).setVisibility(View.GONE);
            Logger.error("DetailSeriesFragment", "mVodRecommendServerListForA or iReturnCode is invalid");
        }

    }
}
