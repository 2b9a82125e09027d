/*
 * Handles a click on an episode cell of the series detail fragment. It turns the page and cell
 * into an episode number, checks that the fragment is ready and the user is logged in, and closes
 * any open child player. It then makes that episode current, shows its title and calls
 * showPanel(3).
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.zenbevex.useetv.response.SignOutDialog;
import com.zenbevex.useetv.voplayer.VOPlayerFragment;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class SeriesItemClickListener implements AdapterView.OnItemClickListener {
    final DetailSeriesFragment fragment;

    SeriesItemClickListener(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int episodeIdx = -1;
        // Episode numbers start at 1 on each page: with pageSize 20, page 1 and cell 4 give 1*20+5
        // = 25, which must appear in episodeIds as the string "25".
        int episodeIndex = fragment.navPosition * fragment.pageSize + (position + 1);
        if (fragment.episodeIds.contains(String.valueOf(episodeIndex))) {
            episodeIdx = fragment.episodeIds.indexOf(String.valueOf(String.valueOf(episodeIndex)));
        }
        // Clicks do nothing while the fragment is busy, before episodes are loaded, without vod
        // info, or when the number is not a known id.
        if (fragment.isBusy() || !fragment.episodesLoaded || fragment.vodInfo == null || episodeIdx < 0) {
            return;
        }
        // For a logged-out user, the fragment is set as LoginNewFragment's login callback and the
        // SignOutDialog is shown; the current episode stays unchanged.
        if (!fragment.userManager.isLoggedIn()) {
            LoginNewFragment.setLoginCallback(fragment);
            SignOutDialog.show(fragment.host);
            return;
        }
        VOPlayerFragment voPlayerFragment = (VOPlayerFragment) fragment.getChildFragmentManager().findFragmentByTag("VOPlayerFragment");
        if (voPlayerFragment != null) {
            voPlayerFragment.onBackPressed();
        }
        fragment.gridPosition = position;
        fragment.playNavPosition = fragment.navPosition;
        Logger.debug("DetailSeriesFragment", "miCurGVewPosition = " + fragment.gridPosition);
        fragment.episodeAdapter.notifyDataSetChanged();
        fragment.currentEpisode = fragment.navPosition * fragment.pageSize + (fragment.gridPosition + 1);
        Logger.debug("DetailSeriesFragment", "miCurEpisode = " + fragment.currentEpisode);
        if (fragment.isSeriesMode) {
            // The index found in episodeIds is used to read seriesSource or vodSource, so
            // episodeIds must stay in the same order as the active source.
            fragment.currentEpisodeData = fragment.seriesSource.get(episodeIdx);
        } else {
            fragment.currentEpisodeData = fragment.vodSource.get(episodeIdx);
        }
        if (fragment.currentEpisodeData != null) {
            fragment.titleView.setText(fragment.currentEpisodeData.getTitle());
            fragment.showPanel(3);
        }
    }
}
