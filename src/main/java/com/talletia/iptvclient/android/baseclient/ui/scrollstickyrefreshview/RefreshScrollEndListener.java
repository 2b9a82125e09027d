package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

/**
 * After a scroll ends, tells the refresh listener only if the view is still refreshing.
 */
class RefreshScrollEndListener implements ScrollEndListener
{
  final MyRefreshScrollViewBase<?> scrollView;

  RefreshScrollEndListener(MyRefreshScrollViewBase<?> scrollView)
  {
    this.scrollView = scrollView;
  }

  @Override
  public void onScrollEnd()
  {
    if (scrollView.refreshState == RefreshState.REFRESHING && scrollView.refreshListener != null)
      scrollView.refreshListener.onRefresh();
  }
}
