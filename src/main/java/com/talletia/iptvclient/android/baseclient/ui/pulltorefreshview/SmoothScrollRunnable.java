/*
 * One frame-by-frame scroll animation from fromPosition to toPosition over duration milliseconds
 * with deceleration. Each run moves the view one step through scrollClamped and reposts itself on
 * the next animation frame until the target is reached or cancel is called. The listener is then
 * notified, either when run reaches the end or from cancel.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.support.v4.view.ViewCompat;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class SmoothScrollRunnable implements Runnable
{
    
    final MyScrollViewBase scrollView;
    
    private final Interpolator interpolator;
    
    private final int fromPosition;
    
    private final int toPosition;
    
    private final long duration;
    
    private ScrollFinishListener listener;
    
    private boolean running;
    
    private long startTime;
    
    private int lastPosition;
    
    public SmoothScrollRunnable(MyScrollViewBase scrollView, int fromPosition, int toPosition, long duration,
            ScrollFinishListener listener)
    {
        this.scrollView = scrollView;
        
        this.running = true;
        // The -1 values mean the animation has not started: the first run only records the start
        // time and does not scroll.
        this.startTime = -1;
        this.lastPosition = -1;
        
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
        this.duration = duration;
        this.listener = listener;
        
        interpolator = new DecelerateInterpolator();
    }
    
    public void cancel()
    {
        this.running = false;
        
        scrollView.removeCallbacks(this);
        
        if (null != listener)
        {
            // The listener is cleared before it is called, so it is notified once even if cancel
            // is called again.
            ScrollFinishListener tmpListener = this.listener;
            this.listener = null;
            tmpListener.onFinished();
        }
    }
    
    @Override
    public void run()
    {
        if (startTime == -1)
        {
            startTime = System.currentTimeMillis();
        }
        else
        {
            // Elapsed part of the duration, scaled to 0..1000
            long normalizedTime = Math.max(
                    Math.min(((System.currentTimeMillis() - startTime) * 1000) / duration, 1000L), 0L);
            
            // DecelerateInterpolator maps 0.5 to 0.75. Scrolling from -120 to 0 then gives a diff
            // of -120 × 0.75 = -90, so the position becomes -120 - (-90) = -30.
            float diff = (fromPosition - toPosition) * (interpolator.getInterpolation((float)normalizedTime / 1000f));
            
            int deltaY = Math.round(diff);
            
            lastPosition = fromPosition - deltaY;
            
            scrollView.scrollClamped(lastPosition);
        }
        
        // The loop stops when the unclamped position equals the target, which happens once the
        // time fraction reaches 1000, or when the animation has been cancelled.
        if (running && (toPosition != lastPosition))
        {
            ViewCompat.postOnAnimation(scrollView, this);
        }
        else
        {
            if (null != listener)
            {
                listener.onFinished();
            }
        }
    }
}
