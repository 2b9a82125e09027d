/*
 * Runnable that requests a layout pass on the given scroll view; onSizeChanged posts it to defer
 * the request.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

class RequestLayoutRunnable implements Runnable
{
    final MyScrollViewBase scrollView;
    
    RequestLayoutRunnable(MyScrollViewBase scrollView)
    {
        this.scrollView = scrollView;
    }
    
    @Override
    public void run()
    {
        scrollView.requestLayout();
    }
}
