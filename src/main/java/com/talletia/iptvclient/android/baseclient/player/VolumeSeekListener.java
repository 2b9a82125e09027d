/*
 * Drives the music stream volume from the vertical volume seek bar and holds off the auto-hide of
 * the controls while it is dragged. Each progress change sets the volume index directly.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.media.AudioManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarListener;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

class VolumeSeekListener implements VerticalSeekBarListener {

    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;
    
    VolumeSeekListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onStartTrackingTouch(VerticalSeekBarNew seekBar) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStartTrackingTouch");
        fragment.idleTime = 0;
        fragment.isTouching = true;

        // Pending hide tasks for the controls and the volume bar are removed, so neither
        // disappears during the drag.
        fragment.handler.removeCallbacks(fragment.hideControlsRunnable);
        fragment.handler.removeCallbacks(fragment.hideVolumeRunnable);
    }

    @Override
    public void onProgressChanged(VerticalSeekBarNew seekBar, int progress, boolean fromUser) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener Seekbar Change. " + progress);

        // Progress is used directly as the music volume index. Flag 0 shows no system volume UI.
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStopTrackingTouch(VerticalSeekBarNew seekBar) {
        fragment.idleTime = 0;
        fragment.isTouching = false;

        // After release, both hide tasks are posted again, so the controls and volume bar hide
        // 2000 ms, two seconds, after the finger lifts.
        fragment.handler.postDelayed(fragment.hideControlsRunnable, 2000);
        fragment.handler.postDelayed(fragment.hideVolumeRunnable, 2000);
    }

}
