/*
 * Updates only the fragment's idleCount and isSeekBarTracking on drag start and stop. Unlike the
 * handler-based seek bar listener, it leaves any scheduled hide tasks untouched.
 */
package com.talletia.iptvclient.android.baseclient.player;

import com.talletia.iptvclient.android.androidsdk.ui.SeekBarTrackingListener;
import com.talletia.iptvclient.android.androidsdk.ui.VerticalSeekBar;

class SeekBarTouchListener implements SeekBarTrackingListener
{
    final VOPlayControlFragment fragment;

    @Override
    public void onStartTracking(VerticalSeekBar verticalseekbar)
    {
        // idleCount is reset on both start and stop, so the count restarts at each edge of a drag.
        fragment.idleCount = 0;
        fragment.isSeekBarTracking = true;
    }

    @Override
    public void onStopTracking(VerticalSeekBar verticalseekbar)
    {
        fragment.idleCount = 0;
        fragment.isSeekBarTracking = false;
    }

    SeekBarTouchListener(VOPlayControlFragment playControlFragment)
    {
        fragment = playControlFragment;
    }
}
