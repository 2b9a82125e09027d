package com.talletia.iptvclient.android.baseclient.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.talletia.iptvclient.android.androidsdk.ui.VerticalSeekBar;

/**
 * The player's name for the SDK's vertical seek bar.
 */
public class VerticalSeekBarNew extends VerticalSeekBar {

    public VerticalSeekBarNew(Context context) {
        super(context);
    }

    public VerticalSeekBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBarNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the progress and lays the rotated bar out again so that it shows at once. */
    public void updateProgress(int progress) {
        setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
