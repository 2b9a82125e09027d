package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class DiscoverBackClickListener implements View.OnClickListener {
    private final DiscoverFragment discoverFragment;

    DiscoverBackClickListener(DiscoverFragment discoverFragment) {
        this.discoverFragment = discoverFragment;
    }

    @Override
    public void onClick(View v) {
        // Ignored while operation is limited; otherwise the hosting MainActivityNew opens or
        // closes the drawer menu.
        if (!discoverFragment.isOperationLimited()) {
            ((MainActivityNew) discoverFragment.getActivity()).hideDrawerMenu();
        }
    }
}
