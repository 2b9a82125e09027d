/*
 * Receives the home movie content reply, parses it into HomeFragment's movie recommendations, then
 * sets up the adapters and their click handlers. A failed query hides the new-movies and
 * most-viewed-movies sections; a parse error is only logged.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import org.json.JSONObject;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * ReturnListener for the home movie content query of HomeFragment.
 */
class HomeMovieContentCallback implements ReturnListener {

    final HomeFragment fragment;

    HomeMovieContentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String data) {
        Logger.debug(fragment.TAG, "home movie content: "
                + " onDataReturn,arg0= " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            Logger.debug(fragment.TAG, "sdk query HomeMovieContent() = "
                    + jsonObject.toString());
            // Parsing comes first so setupAdapters works on the new data; a throw here skips both
            // adapter calls and leaves the sections as they were.
            fragment.parseMovieRecommendations(jsonObject);
            fragment.setupAdapters();
            fragment.setupAdapterClicks();
        } catch (Exception e) {
            Logger.error("UseeTv", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug(fragment.TAG, "query home movie content"
                + " fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        // Both movie sections are hidden on failure, so they do not stay on screen without
        // content.
        fragment.newMoviesLayout.setVisibility(View.GONE);
        fragment.mostViewedMoviesLayout.setVisibility(View.GONE);
        Logger.debug(fragment.TAG, "Home content is null");
    }
}
