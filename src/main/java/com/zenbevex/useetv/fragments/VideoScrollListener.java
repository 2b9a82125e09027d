/*
 * Drives paging of the video list. onScroll records in searching whether the last item is visible.
 * onScrollStateChanged records in refreshing whether the list is still moving, and when it stops
 * at the bottom with no load running, asks the fragment to load page pageNo of the selected
 * column.
 */
package com.zenbevex.useetv.fragments;

import android.widget.AbsListView;

class VideoScrollListener implements AbsListView.OnScrollListener {
    final VideoFragment videoFragment;

    VideoScrollListener(VideoFragment fragment) {
        videoFragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // With first item 10, 6 visible and 16 in total, 10 + 6 == 16 gives true. An empty list
        // never counts as reaching the end.
        videoFragment.searching = firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Touch scrolling and flinging both count as moving, and only the idle state clears
            // refreshing.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                videoFragment.refreshing = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                videoFragment.refreshing = true;

                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                videoFragment.refreshing = true;
                break;
        }
        // load the next page once scrolling stopped at the end of the list
        if (!videoFragment.refreshing && videoFragment.searching && !videoFragment.loading) {
            // A pageNo of -1, missing or mismatched tab lists, or fewer than two columns block the
            // load.
            if (!(videoFragment.pageNo == -1 || videoFragment.tabNames == null || videoFragment.columnCodes == null || videoFragment.tabNames.size() != videoFragment.columnCodes.size() ||
                    videoFragment.columnCodes.size() <= 1)) {
                videoFragment.loadColumnPage(videoFragment.columnCodes.get(videoFragment.selectedIndex), videoFragment.pageNo, videoFragment.filterParams);
            }
            // Reset whether or not a load started, so one stop at the bottom makes at most one
            // request until onScroll sets it again.
            videoFragment.searching = false;
        }
    }
}
