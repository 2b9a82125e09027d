/*
 * Click handler that restarts live playback through the fragment's onItemPlay, the same call a
 * "now" row click makes.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class TvLiveRefreshClickListener implements View.OnClickListener {
    private final TvLiveFragment tvLiveFragment;

    TvLiveRefreshClickListener(TvLiveFragment tvLiveFragment) {
        this.tvLiveFragment = tvLiveFragment;
    }

    @Override
    public void onClick(View v) {
        tvLiveFragment.onItemPlay();
    }
}
