/*
 * Handles a click on a page tab of the series detail fragment's episode navigation. It stores the
 * position, redraws the tabs, rebuilds the episode list for that page from the nav items and nav
 * source, and puts that list into the episode adapter.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class NavItemClickListener implements AdapterView.OnItemClickListener {
    final DetailSeriesFragment fragment;

    NavItemClickListener(DetailSeriesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!fragment.isBusy()) {
            fragment.navPosition = position;
            Logger.debug("DetailSeriesFragment", "miCurNavPosition = " + fragment.navPosition);
            fragment.navAdapter.notifyDataSetChanged();
            fragment.currentEpisodeList = fragment.buildEpisodeList(fragment.navPosition, fragment.navItems, fragment.navSource, false);
            fragment.episodeAdapter.setItems(fragment.currentEpisodeList);
            fragment.episodeAdapter.notifyDataSetChanged();
            // Pages are numbered from 1, so tab 0 is page 1. A series page not yet in loadedPages
            // is fetched, and episodesLoaded stays false until SeriesListCallback reports that the
            // load has finished.
            if (fragment.isSeriesMode && !fragment.loadedPages.contains(fragment.navPosition + 1)) {
                fragment.episodesLoaded = false;
                fragment.loadEpisodePage(fragment.navPosition + 1);
            }
        }
    }
}
