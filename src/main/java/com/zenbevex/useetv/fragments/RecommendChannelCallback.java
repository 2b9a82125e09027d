/*
 * Hands the recommended-channel response to the fragment's parseRecommendChannel; a parse
 * exception is only logged, while a failed request hides channelLayout and calls
 * setDataLoaded(false).
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

class RecommendChannelCallback implements ReturnListener {
    final HomeFragment fragment;

    RecommendChannelCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReturn(String result) {
        Logger.debug("HomeFragment", "Recommend Channel Data:  onDataReturn,arg0= " + result);
        try {
            // Any exception from building the JSON or from the parsing method is caught and
            // logged, so channelLayout keeps its visibility instead of being hidden.
            this.fragment.parseRecommendChannel(new JSONObject(result));
        } catch (Exception e) {
            Logger.error("UseeTv", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        Logger.debug("HomeFragment", "query recommend channel fail  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        this.fragment.channelLayout.setVisibility(View.GONE);
        this.fragment.setDataLoaded(false);
        Logger.debug(this.fragment.TAG, "Recommend Channel is null");
    }
}
