package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.talletia.iptvclient.android.androidsdk.ui.VerticalSeekBar;

/**
 * The player's vertical seek bar (volume, brightness): the SDK's vertical seek bar that reports
 * touches and progress to a {@link VerticalSeekBarListener}.
 */
public class VerticalSeekBarNew extends VerticalSeekBar {

    private VerticalSeekBarListener seekListener;
    private boolean touching;

    public VerticalSeekBarNew(Context context) {
        super(context);
    }

    public VerticalSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBarNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSeekListener(VerticalSeekBarListener listener) {
        this.seekListener = listener;
    }

    /** Sets the progress and lays the rotated bar out again so that it shows at once. */
    public void updateProgress(int progress) {
        setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    /** Sets the maximum and lays the rotated bar out again. */
    public void updateMax(int max) {
        setMax(max);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (seekListener != null) {
            seekListener.onProgressChanged(this, progress, touching);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && seekListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
            seekListener.onStartTrackingTouch(this);
        }
        boolean handled = super.onTouchEvent(event);
        if (isEnabled() && seekListener != null
                && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            touching = false;
            seekListener.onStopTrackingTouch(this);
        }
        return handled;
    }
}
