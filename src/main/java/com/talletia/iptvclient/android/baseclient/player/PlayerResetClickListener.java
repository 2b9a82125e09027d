package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;

/**
 * click listener, when user
 * click resetbt button
 */
class PlayerResetClickListener implements View.OnClickListener {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment owner;
    
    /**
     * construction method.
     * @param fragment VOPlayControlFragment instance
     */
    PlayerResetClickListener(VOPlayControlFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // The controller is reset before replay so playback restarts from a cleared controller
        // state.
        owner.resetController();
        owner.replay();
    }

}
