/*
 * Does the same job for the second recommendation row, driven by recommendListL. A return code of
 * 0 with a non-empty list fills or refreshes the row and requests star levels through
 * StarLevelCallback. Any other outcome hides the rv_You_may_also_like_vp row.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.model.ProgramInfo;

class DetailSeriesRecommendLReturnListener implements com.talletia.servicesdk.vod.ErrorListener2 {
    final DetailSeriesFragment detailFragment;
    DetailSeriesRecommendLReturnListener(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }
    @Override
    public void onError(int iReturnCode, String errorMsg) {
        Logger.error("DetailSeriesFragment", "OnVodRecommendListReturn iReturnCode="+ iReturnCode + ",arg1="+ errorMsg);
        if((iReturnCode == 0) && (detailFragment.recommendListL != null) && (detailFragment.recommendListL.getCount() != 0)) {

            // Created lazily on the first good result and reused afterwards. A later result only
            // triggers notifyDataSetChanged on the same list.
            if(detailFragment.recommendAdapterL == null){
                detailFragment.recommendAdapterL = new SeriesAdapter2(detailFragment,detailFragment.frameName, detailFragment.recommendListL);
                detailFragment.recommendListViewL.setAdapter(detailFragment.recommendAdapterL);
            }else{
                detailFragment.recommendAdapterL.notifyDataSetChanged();
            }
            // Items become two comma-joined strings in the same order; for example, types A and B
            // give "A,B". Position i in one string matches position i in the other.
            StringBuilder sbContentCode = new StringBuilder();
            StringBuilder sbContentType = new StringBuilder();

            int iItemNum = detailFragment.recommendListL.getCount();
            for (int i = 0; i < iItemNum; i++) {
                ProgramInfo theItem = detailFragment.recommendListL.getItem(i);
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
            detailFragment.recommendListL.loadVodList(sbContentCode.toString(), sbContentType.toString(),new StarLevelCallback(this));

        }else{
            detailFragment.recommendRoot.findViewById(R.id.rv_You_may_also_like_vp).setVisibility(View.GONE);

            Logger.error("DetailSeriesFragment", "mVodRecommendServerListForL or iReturnCode is invalid");
        }

    }
}
