/*
 * Opens the color ring web page by passing the key Column_Discovery_ColorRing_Url to the
 * fragment's openWebFragment. Clicks are ignored while operations are limited.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DiscoveryColorRingClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment discoveryFragment;

    DiscoveryColorRingClickListener(DiscoverySpecialChannelFragment fragment) {
        discoveryFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (!discoveryFragment.isOperateLimited()) {
            discoveryFragment.openWebFragment("Column_Discovery_ColorRing_Url");
        }

    }
}
