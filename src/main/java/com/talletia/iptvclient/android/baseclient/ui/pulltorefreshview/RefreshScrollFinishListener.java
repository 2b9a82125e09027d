/*
 * Scroll-finish callback that, once a scroll animation ends while its MyRefreshScrollViewBase is
 * refreshing, reports the current pull edge (scrollState) to the view's refreshListener.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

class RefreshScrollFinishListener implements ScrollFinishListener
{
    
    final MyRefreshScrollViewBase scrollView;
    
    RefreshScrollFinishListener(MyRefreshScrollViewBase scrollView)
    {
        this.scrollView = scrollView;
    }
    
    @Override
    public void onFinished()
    {
        // Nothing is reported unless the state is REFRESHING and a listener is set.
        if (scrollView.state == RefreshState.REFRESHING && null != scrollView.refreshListener)
        {
            scrollView.refreshListener.onStateChanged(scrollView.scrollState);
        }
    }
}
