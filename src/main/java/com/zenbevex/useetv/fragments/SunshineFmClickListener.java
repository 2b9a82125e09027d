/*
 * Click handler that, unless operations are limited, hides the host's side menu and then opens
 * Sunshine FM.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class SunshineFmClickListener implements View.OnClickListener {
    private final DiscoverFragment discoverFragment;

    SunshineFmClickListener(DiscoverFragment discoverFragment) {
        this.discoverFragment = discoverFragment;
    }

    @Override
    public void onClick(View v) {
        // A limited state drops the click; the host activity must be a MainActivityNew for the
        // cast to succeed.
        if (!discoverFragment.isOperationLimited())
        {
            ((MainActivityNew) discoverFragment.getActivity()).setSideMenuVisible(false);
            discoverFragment.openSunshineFm();
        }
    }
}
