/*
 * Opens the read web page by passing the key Column_Discovery_Read_Url to the fragment's
 * openWebFragment. Clicks are ignored while operations are limited.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class DiscoveryReadClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment discoveryFragment;

    DiscoveryReadClickListener(DiscoverySpecialChannelFragment fragment) {
        discoveryFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (!discoveryFragment.isOperateLimited()) {
            discoveryFragment.openWebFragment("Column_Discovery_Read_Url");
        }
    }
}
