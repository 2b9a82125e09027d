/*
 * Opens the game web page by passing the key Column_Discovery_Game_Url to the fragment's
 * openWebFragment. Clicks are ignored while operations are limited.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DiscoveryGameClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment discoveryFragment;

    DiscoveryGameClickListener(DiscoverySpecialChannelFragment fragment) {
        discoveryFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (!discoveryFragment.isOperateLimited()) {
            discoveryFragment.openWebFragment("Column_Discovery_Game_Url");
        }

    }
}
