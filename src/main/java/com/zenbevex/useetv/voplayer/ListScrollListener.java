package com.zenbevex.useetv.voplayer;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	final VOPlayerFragment fragment;

	ListScrollListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	// Remember the last item visible on screen
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With firstVisibleItem 38 and visibleItemCount 5, the last
		// visible item is 42, on page 2.
		fragment.lastVisibleItem = (firstVisibleItem + visibleItemCount) - 1;
	}

	// When scrolling stops, load the page (20 items each) holding the last
	// visible item if it is not loaded yet
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 0 is idle and 1 is touch scrolling; flings are ignored. For an empty list the value is
		// -1, and -1 / 20 truncates to page 0.
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			fragment.currentPage = fragment.lastVisibleItem / 20;
			if (fragment.pageLoadFlags[fragment.currentPage] == 0)
				fragment.loadChannelPage();
			fragment.uiHandler.sendEmptyMessageDelayed(3, 10000);
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			// Cancels the pending timer reset while the user drags.
			fragment.uiHandler.removeMessages(3);
			break;
		}
	}
}
