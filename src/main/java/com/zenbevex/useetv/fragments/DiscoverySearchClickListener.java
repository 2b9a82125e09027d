/*
 * Search button listener for DiscoverySpecialChannelFragment. Each click asks that fragment's
 * isOperateLimited throttle first, and only then has the host MainActivityNew show search.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

/**
 * Opens search unless operations are limited.
 */
class DiscoverySearchClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment discoveryFragment;

    DiscoverySearchClickListener(DiscoverySpecialChannelFragment fragment) {
        discoveryFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // The host activity must be MainActivityNew.
        if (!discoveryFragment.isOperateLimited()) {
            ((MainActivityNew) discoveryFragment.getActivity()).showSearchFragment();
        }

    }
}
