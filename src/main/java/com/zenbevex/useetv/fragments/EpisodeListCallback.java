/*
 * Handles the end of a non-series episode list load for the series detail fragment. On code 0 it
 * appends each item id from the fragment's vod source to its episode id list, records the last id,
 * marks episodes as loaded and refreshes the grid. It then shows the title of the current episode
 * if that episode's number is among the ids.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.servicesdk.vod.ErrorListener;

class EpisodeListCallback implements ErrorListener {
    final DetailSeriesFragment fragment;

    EpisodeListCallback(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Logger.debug("DetailSeriesFragment", "arg0=" + errorCode + ",arg1=" + errorMsg);
        if (errorCode == 0 && fragment.vodSource != null) {
            int count = fragment.vodSource.size();
            Logger.debug("DetailSeriesFragment", "TotalCount=" + count);
            if (count != 0) {
                for (int j = 0; j < count; j++) {
                    fragment.episodeIds.add(fragment.vodSource.get(j).getId());
                }
                DetailSeriesFragment.setLastEpisodeId(fragment, fragment.episodeIds.get(count - 1));
                fragment.episodesLoaded = true;
                fragment.refreshEpisodeGrid();
                // Ids are matched as strings, so current episode 3 finds id "3". An id written
                // differently, such as "03", gives -1 and the title stays as it was.
                int idx = fragment.episodeIds.indexOf(String.valueOf(fragment.currentEpisode));
                Logger.debug("DetailSeriesFragment", "index=" + idx);
                if (idx >= 0) {
                    fragment.currentEpisodeData = fragment.vodSource.get(idx);
                    if (fragment.currentEpisodeData != null) {
                        fragment.titleView.setText(fragment.currentEpisodeData.getTitle());
                    }
                }
            }
        }
    }
}
