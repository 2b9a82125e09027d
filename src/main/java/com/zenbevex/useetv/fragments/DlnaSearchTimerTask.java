/*
 * Runs on the Timer's thread when a DLNA search times out. It clears the search flag and hands the
 * list refresh to the fragment's handler.
 */
package com.zenbevex.useetv.fragments;

import java.util.TimerTask;

class DlnaSearchTimerTask extends TimerTask {

    final STBMgrFragment stbFragment;
    DlnaSearchTimerTask(STBMgrFragment stbMgrFragment) {
        this.stbFragment = stbMgrFragment;
    }

    @Override
    public void run() {
      stbFragment.DLNA_FLAG = false;
      stbFragment.handler.post(new RefreshStbListRunnable(this));
    }
}
