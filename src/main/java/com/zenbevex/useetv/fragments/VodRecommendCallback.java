/*
 * Handles the end of a vod recommendation load for the series detail fragment. On code 0 with a
 * non-empty list, the first call creates a SeriesAdapter2 on the first recommend grid and later
 * calls only refresh it. It then calls loadVodList with all program codes and names, handing the
 * reply to a BatchStarLevelCallback built on this listener. Otherwise the director recommendation
 * layout is hidden.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ErrorListener2;
import com.talletia.servicesdk.vod.model.ProgramInfo;
import com.zenbevex.useetv.R;

class VodRecommendCallback implements ErrorListener2 {
    final DetailSeriesFragment fragment;

    VodRecommendCallback(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger.error("DetailSeriesFragment", "OnVodRecommendListReturn iReturnCode=" + errorCode + ",arg1=" + errorMsg);
        // Code 0 with a missing or empty list counts as failure too, so the layout is hidden for a
        // non-zero code, a null list or a count of 0.
        if (errorCode == 0 && fragment.vodRecommendList != null && fragment.vodRecommendList.getCount() != 0) {
            if (fragment.vodAdapter == null) {
                fragment.vodAdapter = new SeriesAdapter2(fragment, fragment.host, fragment.vodRecommendList);
                fragment.recommendGrid.setAdapter(fragment.vodAdapter);
            } else {
                fragment.vodAdapter.notifyDataSetChanged();
            }
            // Comma-separated lists of the recommended programs
            StringBuilder query = new StringBuilder();
            StringBuilder nameQuery = new StringBuilder();
            int size = fragment.vodRecommendList.getCount();
            for (int i2 = 0; i2 < size; i2++) {
                ProgramInfo programInfo = fragment.vodRecommendList.getItem(i2);
                // The last item gets no trailing comma: codes A, B and C give "A,B,C", and names
                // are joined in the same order so both lists line up by position.
                if (i2 == size - 1) {
                    query.append(programInfo.getProgramCode());
                    nameQuery.append(programInfo.getProgramName());
                } else {
                    query.append(programInfo.getProgramCode() + ",");
                    nameQuery.append(programInfo.getProgramName() + ",");
                }
            }
            fragment.vodRecommendList.loadVodList(query.toString(), nameQuery.toString(), new BatchStarLevelCallback(this));
            return;
        }
        fragment.contentView.findViewById(R.id.recommend_director_llayout).setVisibility(View.GONE);
        Logger.error("DetailSeriesFragment", "mVodRecommendServerListForD or iReturnCode is invalid");
    }
}
