/*
 * Passes the recommended catch-up programs response to parseRecommendTvod; when the request fails
 * prevueLayout is hidden and setDataLoaded(false) is called, whereas a response that fails to
 * parse is only logged.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

class RecommendTvodCallback implements ReturnListener {
    final HomeFragment fragment;

    RecommendTvodCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String result) {
        Logger.debug("HomeFragment", "Recommend tvod Data:  onDataReturn,arg0= " + result);
        try {
            // Errors are caught broadly, including ones thrown inside parseRecommendTvod, and
            // leave prevueLayout visible.
            this.fragment.parseRecommendTvod(new JSONObject(result));
        } catch (Exception e) {
            Logger.error("UseeTv", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("HomeFragment", "query recommend tvod fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        this.fragment.prevueLayout.setVisibility(View.GONE);
        this.fragment.setDataLoaded(false);
        Logger.debug(this.fragment.TAG, "Recommend tvod is null");
    }
}
