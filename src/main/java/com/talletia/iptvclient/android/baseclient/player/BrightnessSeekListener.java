/*
 * Applies the vertical brightness seek bar to the activity window and keeps the fragment's touch
 * state in step with the drag. A drag start resets the fragment's idleTime and sets isTouching,
 * and a drag end resets idleTime again and clears isTouching. Each progress change stores the raw
 * value in brightness and writes a derived screenBrightness to the window attributes.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.view.WindowManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarListener;
import com.talletia.iptvclient.android.baseclient.ui.VerticalSeekBarNew;

class BrightnessSeekListener implements VerticalSeekBarListener {
    
    /**
     * the VOPlayControlFragment instance.
     */
    final VOPlayControlFragment fragment;
    
    BrightnessSeekListener(VOPlayControlFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onStartTrackingTouch(VerticalSeekBarNew seekBar) {
        fragment.idleTime = 0;
        fragment.isTouching = true;
    }

    @Override
    public void onProgressChanged(VerticalSeekBarNew seekBar, int progress, boolean fromUser) {
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener Seekbar onProgressChanged " + progress);

        fragment.brightness = progress;
        WindowManager.LayoutParams lp = fragment.activity.getWindow().getAttributes();
        // Progress 0 gives 30 / 255, about 0.12, and progress 225 gives 1.0; the changed
        // attributes only take effect once they are set back on the window.
        lp.screenBrightness = (progress + 30) / 255.0f;
        Logger.debug("VOPlayControlFragment", "OnSeekBarChangeListener onStopTrackingTouch " + lp.screenBrightness);
        fragment.activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onStopTrackingTouch(VerticalSeekBarNew seekBar) {
        fragment.idleTime = 0;
        fragment.isTouching = false;
    }

}
