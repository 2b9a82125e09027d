/*
 * Scroll handler that loads the next schedule page when the list comes to rest at its end.
 * onScroll records whether the last item is visible. onScrollStateChanged requests a page only
 * when the list is idle and at the end, no request is pending and paging has not ended.
 */
package com.zenbevex.useetv.fragments;

import android.widget.AbsListView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class TvLiveScrollListener implements AbsListView.OnScrollListener {
    private final TvLiveFragment tvLiveFragment;

    TvLiveScrollListener(TvLiveFragment tvLiveFragment) {
        this.tvLiveFragment = tvLiveFragment;
    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem,
                         int visibleItemCount,
                         int totalItemCount) {
        // For example, items 12 to 19 visible out of 20 gives 12 + 8 == 20, so the end is reached;
        // an empty list never counts.
        tvLiveFragment.reachedEnd = firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                tvLiveFragment.isScrolling = false;
                break;

            case SCROLL_STATE_TOUCH_SCROLL:
                tvLiveFragment.isScrolling = true;
                break;

            case SCROLL_STATE_FLING:
                tvLiveFragment.isScrolling = true;
                break;

            default:
                break;
        }

        if (!tvLiveFragment.isScrolling && tvLiveFragment.reachedEnd && !tvLiveFragment.requesting) {
            // A pageNo of -1 means the last page was short. Whichever date adapter is null decides
            // which adapter's selected position picks the date.
            if (tvLiveFragment.pageNo != -1 && tvLiveFragment.dateStrings != null) {
                Logger.debug("查询", "第" + tvLiveFragment.pageNo + "查询");
                if (tvLiveFragment.dateAdapter == null) {
                    tvLiveFragment.loadSchedule(
                            tvLiveFragment.dateStrings.get(tvLiveFragment.channelDateAdapter.getSelectedPosition()),
                            tvLiveFragment.pageNo,
                            tvLiveFragment.pageSize);
                } else if (tvLiveFragment.channelDateAdapter == null) {
                    tvLiveFragment.loadSchedule(
                            tvLiveFragment.dateStrings.get(tvLiveFragment.dateAdapter.getSelectedPosition()),
                            tvLiveFragment.pageNo,
                            tvLiveFragment.pageSize);
                }
            }
            // The flag is cleared after each attempt, so the next load waits for a fresh
            // end-of-list scroll.
            tvLiveFragment.reachedEnd = false;
        }
    }
}
