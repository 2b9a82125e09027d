/*
 * Feeds the recommended-video response into parseRecommendVideo; a failed request hides tvodLayout
 * and calls setDataLoaded(false), while a parse failure only logs under the fragment's TAG.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

class RecommendVideoCallback implements ReturnListener {
    final HomeFragment fragment;

    RecommendVideoCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String result) {
        Logger.debug(this.fragment.TAG, "Recommend Video Data:  onDataReturn,arg0= " + result);
        try {
            // Catching Exception covers failures raised inside parseRecommendVideo too; on any of
            // them tvodLayout keeps its visibility.
            this.fragment.parseRecommendVideo(new JSONObject(result));
        } catch (Exception e) {
            Logger.error(this.fragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(this.fragment.TAG, "query recommend video fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        this.fragment.tvodLayout.setVisibility(View.GONE);
        this.fragment.setDataLoaded(false);
        Logger.debug(this.fragment.TAG, "Recommend Video is null");
    }
}
