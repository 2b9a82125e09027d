/*
 * A rounded-corner image view holding slideshow state: current and previous index, current URL, an
 * interval, running and auto-slide flags, offsets and a PlaybackInfo listener. Its constructors
 * only pass through to RoundCornerImageView.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SlideImageView extends RoundCornerImageView {
    


    private int currentIndex = 0;
    private String currentUrl = null;
    /**
     * 4 * 1000 = 4000 ms, a four-second interval.
     */
    private int intervalMs = 4*1000;
    private boolean running = false;
    
    private PlaybackInfo slideListener = null;

    private int lastIndex = 0;
 
    private int offsetX = 0;
    private int offsetY = 0;
    
    private boolean autoSlide = false;

    public SlideImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SlideImageView(Context context) {
        super(context);
    }
    
}
