/*
 * Receives the home series content reply, parses it into HomeFragment's series recommendations,
 * then sets up the adapters and their click handlers. A failed query hides the most-viewed-series
 * and new-series sections; a parse error is only logged.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * ReturnListener for the home series content query of HomeFragment.
 */
class HomeSeriesContentCallback implements ReturnListener {

    final HomeFragment fragment;

    HomeSeriesContentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(fragment.TAG, "home series content: "
                + " onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            Logger.debug(fragment.TAG, "sdkQuerySeriesContent() = "
                    + jsonObject.toString());
            // Parsing comes first so setupAdapters works on the new data; a throw here skips both
            // adapter calls.
            fragment.parseSeriesRecommendations(jsonObject);

            fragment.setupAdapters();
            fragment.setupAdapterClicks();

        } catch (Exception e) {
            Logger.error(fragment.TAG, e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(fragment.TAG, "query home series content"
                + " fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        Logger.debug("UseeTv", "the objet is null");
        // Both series sections are hidden on failure, so they do not stay on screen without
        // content.
        fragment.mostViewedSeriesLayout.setVisibility(View.GONE);
        fragment.newSeriesLayout.setVisibility(View.GONE);
    }
}
