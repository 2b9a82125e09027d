/*
 * Tracks drag gestures on a vertical seek bar and holds back the fragment's two hide tasks while
 * dragging. Starting a drag resets idleCount, sets isSeekBarTracking and cancels both tasks.
 * Stopping clears the flag, resets the count and reposts both tasks.
 */
package com.talletia.iptvclient.android.baseclient.player;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.ui.SeekBarTrackingListener;
import com.talletia.iptvclient.android.androidsdk.ui.VerticalSeekBar;

class SeekBarHandlerListener implements SeekBarTrackingListener
{
    final VOPlayControlFragment fragment;

    @Override
    public void onStartTracking(VerticalSeekBar verticalseekbar)
    {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStartTrackingTouch");
        fragment.idleCount = 0;
        fragment.isSeekBarTracking = true;
        // Both tasks are removed, so neither can fire mid-drag however long the drag lasts.
        fragment.uiHandler.removeCallbacks(fragment.firstHideTask);
        fragment.uiHandler.removeCallbacks(fragment.secondHideTask);
    }

    @Override
    public void onStopTracking(VerticalSeekBar verticalseekbar)
    {
        fragment.idleCount = 0;
        fragment.isSeekBarTracking = false;
        // Both tasks are rescheduled 2000 ms after release, so neither runs until two seconds
        // after the drag ends.
        fragment.uiHandler.postDelayed(fragment.firstHideTask, 2000L);
        fragment.uiHandler.postDelayed(fragment.secondHideTask, 2000L);
    }

    SeekBarHandlerListener(VOPlayControlFragment playControlFragment)
    {
        fragment = playControlFragment;
    }
}
