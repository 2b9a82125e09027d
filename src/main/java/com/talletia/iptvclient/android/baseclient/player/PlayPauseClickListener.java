package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;

/**
 * click listener, when user
 * click play pause button
 */
class PlayPauseClickListener implements View.OnClickListener {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment owner;
    
    /**
     * construction method.
     * @param fragment VOPlayControlFragment instance
     */
    PlayPauseClickListener(VOPlayControlFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // Pauses when playing and otherwise resumes. player must already be set when the button is
        // clicked.
        if (owner.player.isNowPlaying()) {
            owner.pausePlay();
        } else {
            owner.resumePlay();
        }
        
    }

}
