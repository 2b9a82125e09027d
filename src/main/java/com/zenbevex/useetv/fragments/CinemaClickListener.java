/*
 * Click handler that, unless operations are limited, hides the host's side menu and then opens the
 * cinema view.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class CinemaClickListener implements View.OnClickListener {
    private final DiscoverFragment discoverFragment;

    CinemaClickListener(DiscoverFragment discoverFragment) {
        this.discoverFragment = discoverFragment;
    }

    @Override
    public void onClick(View v) {
        // A limited state drops the click; the host activity must be a MainActivityNew for the
        // cast to succeed.
        if (!discoverFragment.isOperationLimited()) {
            ((MainActivityNew) discoverFragment.getActivity()).setSideMenuVisible(
                    false);
            discoverFragment.openCinema();
        }
    }
}
