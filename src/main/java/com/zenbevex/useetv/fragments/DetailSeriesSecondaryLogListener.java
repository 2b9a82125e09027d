package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ResultCallback;

/**
 * Failure callback that only logs the code and message under the DetailSeriesFragment tag.
 */
class DetailSeriesSecondaryLogListener implements ResultCallback {
    final DetailSeriesFragment detailFragment;
    DetailSeriesSecondaryLogListener(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }
    @Override
    public void onFailure(int arg0, String arg1) {
        Logger.debug("DetailSeriesFragment" , "arg0 = " + arg0 +", arg1 = "+ arg1);

    }
}
