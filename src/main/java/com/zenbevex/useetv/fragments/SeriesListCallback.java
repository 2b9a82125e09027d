/*
 * Handles the end of a series page load for the series detail fragment. On code 0 it marks page
 * navPosition+1 as loaded, adds each new id from seriesSource to episodeIds and marks episodes as
 * loaded, refreshing the grid unless keepEpisodes is set. If no episode picker is showing, it
 * serves a pending episode or series list request, or else updates the current episode's title and
 * play info. With the picker showing, the picker is refreshed with a copy of playUrlMap and the
 * ids.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.FailureListener2;

import java.util.HashMap;

class SeriesListCallback implements FailureListener2 {
    final DetailSeriesFragment fragment;

    SeriesListCallback(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Logger.debug("DetailSeriesFragment", "arg0=" + errorCode + ",arg1=" + errorMsg);
        if (errorCode == 0 && fragment.seriesSource != null) {
            // The page is recorded even when the reply is empty, so NavItemClickListener will not
            // request it again.
            fragment.loadedPages.add(Integer.valueOf(fragment.navPosition + 1));
            int count = fragment.seriesSource.size();
            Logger.debug("DetailSeriesFragment", "TotalCount=" + count);
            if (count != 0) {
                for (int id = 0; id < count; id++) {
                    String seriesId = fragment.seriesSource.get(id).getId();
                    // Ids already present are skipped, so loading the same page again adds no
                    // duplicates.
                    if (!fragment.episodeIds.contains(seriesId)) {
                        fragment.episodeIds.add(seriesId);
                    }
                }
                fragment.episodesLoaded = true;
                if (!fragment.keepEpisodes) {
                    fragment.refreshEpisodeGrid();
                }
                if (fragment.episodePicker == null || !fragment.episodePicker.isShowing()) {
                    // A pending episode list is served before a pending series list, and only the
                    // flag of the one served is cleared.
                    if (fragment.pendingShowList) {
                        fragment.pendingShowList = false;
                        fragment.showEpisodeList();
                    } else if (fragment.pendingSeriesList) {
                        fragment.pendingSeriesList = false;
                        fragment.showSeriesList();
                    } else {
                        int idx = fragment.episodeIds.indexOf(String.valueOf(fragment.currentEpisode));
                        Logger.debug("DetailSeriesFragment", "index=" + idx);
                        // When the current episode is not among the ids, the method returns here
                        // and also skips the adapter refresh below.
                        if (idx < 0) {
                            return;
                        }
                        fragment.currentEpisodeData = fragment.seriesSource.get(idx);
                        if (fragment.currentEpisodeData != null) {
                            fragment.titleView.setText(fragment.currentEpisodeData.getTitle());
                        }
                        fragment.updatePlayInfo();
                    }
                    if (fragment.episodeAdapter != null) {
                        fragment.episodeAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                fragment.episodePicker.refresh(new HashMap<String, String>(fragment.playUrlMap), fragment.episodeIds);
            }
        }
    }
}
