/*
 * Runnable that passes its two stored ints, in order, to the owning PlayerController's listener
 * through onUpdate.
 */
package com.talletia.iptvclient.android.baseclient.player;

class IntPairRunnable implements Runnable {
    final PlayerController owner;

    final int first;

    final int second;

    IntPairRunnable(PlayerController owner, int first, int second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        this.owner.listener.onUpdate(this.first, this.second);
    }
}
