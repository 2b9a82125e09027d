/*
 * Refreshes the fragment's channel and schedule views, passing its currentChannelCode and
 * scheduleChannelCode respectively.
 */
package com.talletia.iptvclient.android.baseclient.player;

class RefreshRunnable implements Runnable {
    final VOPlayControlFragment owner;

    RefreshRunnable(VOPlayControlFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.refreshChannel(this.owner.currentChannelCode);
        this.owner.refreshSchedule(this.owner.scheduleChannelCode);
    }
}
