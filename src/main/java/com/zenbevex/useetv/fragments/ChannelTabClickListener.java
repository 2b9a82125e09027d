/*
 * Switches the channel list to the tab bound at construction: it moves the highlight, resets
 * request and cache flags, filters the shared channel list, and reloads favorites and programs
 * before redrawing from the top.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.View.OnClickListener;


class ChannelTabClickListener implements OnClickListener {
    private int tabIndex = 0;

    final TvChannelsFragment fragment;

    public ChannelTabClickListener(TvChannelsFragment fragment, int page) {
        this.fragment = fragment;
        this.tabIndex = page;
    }

    @Override
    public void onClick(View v) {
        // The old tab is unhighlighted first, so only the clicked view stays selected.
        this.fragment.selectedTab.setSelected(false);
        v.setSelected(true);
        this.fragment.selectedTab = v;
        this.fragment.currentPosition = this.tabIndex;
        this.fragment.requesting = false;
        this.fragment.fromCache = true;
        this.fragment.cacheHit = true;
        this.fragment.updateEmptyState(this.fragment.fromCache);
        // With no channels loaded the tab and flags still change, but nothing is filtered or
        // requested.
        if (this.fragment.allChannels == null || this.fragment.allChannels.size() == 0) {
            return;
        }

        if (this.fragment.queriedFlags != null) {
            this.fragment.queriedFlags.clear();
        }

        this.fragment.filterChannels(this.fragment.currentPosition);

        if (this.fragment.allChannels.get(0) != null) {
            // The first favorite's id reaches the callback only when the first channel and the
            // first favorite are both non-null.
            if (this.fragment.favoriteChannels.size() > 0) {
                if (this.fragment.favoriteChannels.get(0) != null) {
                    this.fragment.callback.onContentLoaded(this.fragment.favoriteChannels.get(0).getUserId(), false);
                }
            }
        }
        
        this.fragment.initQueriedFlags();
        this.fragment.requestFavorites();
        this.fragment.loadPrograms(this.fragment.buildChannelCodes());
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.listView.setSelection(0);
    }
}
