/*
 * Contract for the header view that a pull-to-refresh scroll view shows before its content: the
 * host sizes it through setLayoutHeight or setLayoutWidth, compares the pull distance with
 * getTriggerSize, scrolls to minus getContentHeight while refreshing, and calls one show method
 * per refresh stage.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class MyLoadingLayoutBase extends FrameLayout
{
  public MyLoadingLayoutBase(Context context)
  {
    super(context);
  }

  public MyLoadingLayoutBase(Context context, AttributeSet set)
  {
    super(context, set);
  }

  public abstract int getContentHeight();
  public abstract void onPull(int scrollHeight);
  public abstract void reset();
  public abstract int getTriggerSize();
  public abstract void setLayoutHeight(int height);
  public abstract void showPullState();
  public abstract void setLayoutWidth(int width);
  public abstract void showFailed();
  public abstract void showSucceeded();
  public abstract void showRefreshing();
  public abstract void showReleaseState();
}
