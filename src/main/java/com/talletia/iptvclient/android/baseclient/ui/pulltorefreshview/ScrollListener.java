package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.view.View;
import android.widget.AbsListView;

/**
 * Listener contract for scroll state changes and visible-range updates of a list or other view.
 */
public interface ScrollListener
{
    public void onScrollStateChanged(AbsListView view, int scrollState);

    public void onScroll(View view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

}
