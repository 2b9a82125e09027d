/*
 * Click handler that opens the hot item fragment unless operations are limited; unlike the other
 * discover handlers, it leaves the side menu alone.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class HotClickListener implements View.OnClickListener {
    private final DiscoverFragment discoverFragment;

    HotClickListener(DiscoverFragment discoverFragment) {
        this.discoverFragment = discoverFragment;
    }

    @Override
    public void onClick(View v) {
        if (!discoverFragment.isOperationLimited())
        {
            discoverFragment.openItemFragment("HotFragment");
        }
    }
}
