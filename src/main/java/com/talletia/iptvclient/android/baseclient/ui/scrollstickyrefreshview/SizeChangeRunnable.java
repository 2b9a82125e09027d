/*
 * Requests a new layout of the scroll view it holds each time it is run.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

class SizeChangeRunnable implements Runnable
{
  final MyScrollViewBase<?> scrollView;

  SizeChangeRunnable(MyScrollViewBase<?> scrollView)
  {
    this.scrollView = scrollView;
  }

  @Override
  public void run()
  {
    scrollView.requestLayout();
  }
}
