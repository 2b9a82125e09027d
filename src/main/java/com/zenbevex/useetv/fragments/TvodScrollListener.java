/*
 * Loads the next schedule page when the list comes to rest at its end. onScroll records whether
 * the last item is visible. Once the list is idle, onScrollStateChanged starts a load if none is
 * running, the page counter isn't -1 and a date is selected, then clears the end flag.
 */
package com.zenbevex.useetv.fragments;

import android.widget.AbsListView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class TvodScrollListener implements AbsListView.OnScrollListener {
    final TvonDemandFragment fragment;

    TvodScrollListener(TvonDemandFragment tvondemandfragment) {
        super();
        fragment = tvondemandfragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 15 plus 5 visible equals a total of 20, so the end is reached. An
        // empty list never counts as reaching the end.
        fragment.reachedEnd = firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                fragment.isScrolling = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                fragment.isScrolling = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                fragment.isScrolling = true;
                break;
        }
        if (!fragment.isScrolling && fragment.reachedEnd && !fragment.isLoading) {
            // The page counter -1, set after a short page, stops further loads.
            if (fragment.pageNumber != -1 && fragment.dateStrings != null && fragment.dateStrings.get(fragment.selectedDateKey) != null && fragment.dateStrings.get(fragment.dateAdapter.getSelectedPosition()) != null) {
                Logger.debug("\u67e5\u8be2", "\u7b2c" + fragment.pageNumber + "\u67e5\u8be2");
                // The first date uses schedule type "1" and every other date "0", as in the date
                // click handler.
                if (fragment.dateAdapter.getSelectedPosition() == 0) {
                    fragment.scheduleType = "1";
                } else {
                    fragment.scheduleType = "0";
                }
                fragment.loadSchedule(fragment.dateStrings.get(fragment.dateAdapter.getSelectedPosition()), fragment.pageNumber, fragment.pageSize);
            }
            // The flag is cleared even when no load starts, so it stays false until a later scroll
            // event sees the end again.
            fragment.reachedEnd = false;
        }
    }
}
