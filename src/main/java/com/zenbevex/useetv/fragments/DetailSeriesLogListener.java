/*
 * Result callback for a series-detail service request. It only logs failures at debug level with
 * the error code and message, and changes no fragment state.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class DetailSeriesLogListener implements com.talletia.servicesdk.vod.ResultCallback {
    final DetailSeriesFragment detailFragment;
    DetailSeriesLogListener(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Logger.debug("DetailSeriesFragment" , "arg0 = " + errorCode +", arg1 = "+ errorMsg);

    }
}
