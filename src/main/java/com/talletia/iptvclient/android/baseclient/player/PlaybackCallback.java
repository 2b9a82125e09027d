/*
 * Callback pair signalling that playback became ready or stopped.
 */
package com.talletia.iptvclient.android.baseclient.player;

public abstract interface PlaybackCallback {
    public abstract void onPlaybackReady();

    public abstract void onPlaybackStopped();
}
