package com.talletia.iptvclient.android.baseclient.player;

import java.util.TimerTask;

/**
 * timer task that posts a TimeUpdateTask to the fragment's handler
 *
 */
class HideControlsTask extends TimerTask{
    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;
    
    /**
     * construction method.
     * @param fragment the VOPlayControlFragment instance.
     */
    HideControlsTask(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        // A TimerTask runs on the timer thread. Posting to the handler moves the work onto the
        // handler's thread.
        fragment.handler.post(new TimeUpdateTask(this));
    }
    
}
