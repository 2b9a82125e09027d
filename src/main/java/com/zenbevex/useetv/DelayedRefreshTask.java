/*
 * Timer task that, when it fires, clears pendingRefresh on the owner's dlnaController and posts
 * message 1 to its handler, so the refresh is handled by that handler rather than on the timer
 * thread.
 */
package com.zenbevex.useetv;

import android.os.Message;

import java.util.TimerTask;

class DelayedRefreshTask extends TimerTask {
    final RefreshClickListener owner;

    DelayedRefreshTask(RefreshClickListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.dlnaController.pendingRefresh = false;
        Message msg = new Message();
        msg.what = 1;
        owner.dlnaController.handler.sendMessage(msg);
    }
}
