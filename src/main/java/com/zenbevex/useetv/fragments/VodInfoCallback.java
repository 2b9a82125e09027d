/*
 * Continues loading after the vod info reply for the series detail fragment. On code 0 with vod
 * info present, it resets state and then, for a series, clears the last episode id and loads page
 * navPosition+1, or otherwise loads the episode list. In both cases it finally refreshes the
 * views.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.StatusCallback;

class VodInfoCallback implements StatusCallback {
    final DetailSeriesFragment fragment;

    VodInfoCallback(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onStatusFailed(int errorCode, String errorMsg) {
        Logger.debug("DetailSeriesFragment", "onVodInfoReturn iReturnCode=" + errorCode + ",strMsg=" + errorMsg);
        if (errorCode == 0 && fragment.vodInfo != null) {
            fragment.resetState();
            if (fragment.isSeriesMode) {
                DetailSeriesFragment.setLastEpisodeId(fragment, null);
                fragment.loadEpisodePage(fragment.navPosition + 1);
            } else {
                fragment.loadEpisodes();
            }
            fragment.refreshViews();
        }
    }
}
