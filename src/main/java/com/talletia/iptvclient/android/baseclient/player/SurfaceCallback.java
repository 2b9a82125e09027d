/*
 * Tracks the lifecycle of the player's surface and keeps the fragment's surfaceReady flag up to
 * date. When the surface appears, playback setup starts at once unless the fragment is stopped,
 * released or waiting on a pending play; a pending play is picked up instead by PlayerHandler's
 * message-9 poll, which checks the same flag.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.view.SurfaceHolder;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class SurfaceCallback implements SurfaceHolder.Callback {
    SurfaceCallback(BaseVOPlayerFragment input) {
        this.fragment = input;
    }

    final BaseVOPlayerFragment fragment;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Logger.e("BaseVOPlayerFragment", "Surface Changed");

        fragment.voPlayer.setSurfaceChangeFinished();

        // A surfaceChanged without an earlier surfaceCreated still marks the surface ready, and
        // checking the flag keeps onSurfaceReady from running a second time.
        if (!fragment.surfaceReady) {
            fragment.surfaceReady = true;

            if (!fragment.stopped && !fragment.released && !fragment.pendingPlay) {
                fragment.onSurfaceReady();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        fragment.surfaceReady = true;

        Logger.e("BaseVOPlayerFragment", "Surface Created");

        if (!fragment.stopped && !fragment.released && !fragment.pendingPlay) {
            fragment.onSurfaceReady();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        fragment.surfaceReady = false;

        Logger.e("BaseVOPlayerFragment", "Surface Destroyed");

        // The player is detached from the view so that it does not draw to a destroyed surface.
        fragment.voPlayer.setPlayView(null);
    }
}
