/*
 * Runs one animated scroll: each run, posted on the view's animation frames, maps elapsed time
 * through a decelerating curve to an offset and passes it to scrollToOffset. It reposts itself
 * until it reaches the target or stop is called.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.support.v4.view.ViewCompat;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Animates the view's scroll offset between two positions, one step per animation frame.
 */
class ScrollRunnable implements Runnable
{
  final MyScrollViewBase<?> scrollView;
  private final Interpolator interpolator = new DecelerateInterpolator();
  private final int fromPosition;
  private final int toPosition;
  private final long duration;
  private ScrollEndListener listener;
  private boolean running = true;
  private long startTime = -1;
  private int lastPosition = -1;

  ScrollRunnable(MyScrollViewBase<?> scrollView, int fromPosition, int toPosition, long duration, ScrollEndListener listener)
  {
    this.scrollView = scrollView;
    this.fromPosition = fromPosition;
    this.toPosition = toPosition;
    this.duration = duration;
    this.listener = listener;
  }

  public void stop()
  {
    this.running = false;
    this.listener = null;
    scrollView.removeCallbacks(this);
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
      // Elapsed time is scaled to 0..1000 and clamped. For example, a 250 ms duration with 125 ms
      // elapsed gives 500, which the curve maps to 0.75, so a scroll from 0 to 200 lands at 150.
      long normalizedTime = Math.max(Math.min(((System.currentTimeMillis() - startTime) * 1000) / duration, 1000L), 0L);
      int delta = Math.round((fromPosition - toPosition) * interpolator.getInterpolation(normalizedTime / 1000f));
      lastPosition = fromPosition - delta;
      scrollView.scrollToOffset(lastPosition);
    }

    if (running && toPosition != lastPosition)
    {
      ViewCompat.postOnAnimation(scrollView, this);
    }
    else if (listener != null)
    {
      // The listener is cleared before the call so it fires only once; stop clears it as well, so
      // a stopped scroll reports no end.
      ScrollEndListener endListener = listener;
      listener = null;
      endListener.onScrollEnd();
    }
  }
}
