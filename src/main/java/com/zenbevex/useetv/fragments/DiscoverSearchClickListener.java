/*
 * Opens the search screen of the hosting MainActivityNew when the Discover search button is
 * tapped, unless the fragment reports operation as limited.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class DiscoverSearchClickListener implements View.OnClickListener {
    private final DiscoverFragment discoverFragment;

    DiscoverSearchClickListener(DiscoverFragment discoverFragment) {
        this.discoverFragment = discoverFragment;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the fragment's activity is not a MainActivityNew.
        if (!discoverFragment.isOperationLimited()) {
            ((MainActivityNew) discoverFragment.getActivity()).showSearchFragment();
        }
    }
}
