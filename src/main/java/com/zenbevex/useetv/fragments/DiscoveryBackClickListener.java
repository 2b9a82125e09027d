/*
 * Handles the back button on the discovery special channel page. It shows the activity's side menu
 * again and pops the fragment back stack.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class DiscoveryBackClickListener implements View.OnClickListener {
    final DiscoverySpecialChannelFragment discoveryFragment;

    DiscoveryBackClickListener(DiscoverySpecialChannelFragment fragment) {
        discoveryFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // Does nothing while the fragment reports that operations are limited. The activity must
        // be a MainActivityNew.
        if (!discoveryFragment.isOperateLimited()) {
            ((MainActivityNew) discoveryFragment.getActivity()).setSideMenuVisible(true);
            discoveryFragment.getFragmentManager().popBackStack();
        }
    }
}
