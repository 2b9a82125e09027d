package com.talletia.iptvclient.android.baseclient.player;

/**
 * Starts the player once its screen is built: playback waits for the video surface, which the
 * player's handler polls for (message 9) and then plays.
 */
public class PlayerStartThread extends Thread {

    final BaseVOPlayerFragment fragment;

    public PlayerStartThread(BaseVOPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pendingPlay = true;
        fragment.playerHandler.sendEmptyMessage(9);
    }
}
