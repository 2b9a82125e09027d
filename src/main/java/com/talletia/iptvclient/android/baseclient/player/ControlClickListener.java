package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;

/**
 * click listener, when user
 * click a player controller button
 */
class ControlClickListener implements View.OnClickListener {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;
    
    /**
     * construction method.
     * @param fragment VOPlayControlFragment instance
     */
    ControlClickListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not examined. Every button with this listener triggers the same
        // fragment handler.
        fragment.onControllerButtonClick();
    }

}
