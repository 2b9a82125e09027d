/*
 * Result callback that only logs a failed series-detail request at debug level, with its code and
 * message. It does not touch the fragment.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ResultCallback;

class DetailSeriesSecondaryLogListener implements ResultCallback {
    final DetailSeriesFragment detailFragment;
    DetailSeriesSecondaryLogListener(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Logger.debug("DetailSeriesFragment" , "arg0 = " + errorCode +", arg1 = "+ errorMsg);

    }
}
