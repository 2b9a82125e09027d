/*
 * Links the player's progress seek bar to seeking in the fragment. A drag start sets isSeeking and
 * isTouching, progress changes during the drag only preview the target time, and the drag end
 * performs the seek, clears both flags and pushes the final progress to updateProgress.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.widget.SeekBar;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * sync player controller process bar's
 * drag behavior to player
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;
    
    /**
     * construction method.
     * @param fragment VOPlayControlFragment instance
     */
    SeekBarListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onProgressChanged. " + progress);
        fragment.currentSeekBar = seekBar;

        // Preview only happens while dragging; progress set outside a drag only records
        // currentSeekBar.
        if (fragment.isSeeking) {
            if (fragment.isTimeShift) {
                // The time-shift preview shows the distance from the end: max 3600 with progress
                // 3000 gives 600.
                fragment.showTimeShiftSeek(seekBar.getMax() - progress);
            } else {
                // Integer division drops the remainder, so progress 90500 is previewed as 90.
                fragment.showSeekTime(fragment.formatTime((long) (progress / 1000)));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStartTrackingTouch");
        fragment.idleTime = 0;
        fragment.isTouching = true;
        
        fragment.isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        float progress = seekBar.getProgress();
        float max = seekBar.getMax();
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStopTrackingTouch == Current  " + progress);
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStopTrackingTouch == max" + max);

        if (fragment.isTimeShift && !fragment.isTimeShiftEnd) {
            fragment.seekPosition = (int) progress;

            fragment.seekTimeShift();
        } else {
            // Plain play seeks by fraction: progress 300 of max 1200 seeks to 0.25, and
            // seekRequested is set for the fragment to see.
            fragment.player.seekTo(progress / max);
            fragment.seekRequested = true;
        }

        fragment.idleTime = 0;
        fragment.isTouching = false;
        fragment.isSeeking = false;

        fragment.updateProgress(seekBar.getProgress(), seekBar.getMax());
    }

}
