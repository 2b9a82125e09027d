/*
 * Tracks the search fragment's resultFlag from the result list's scrolling, and hides the search
 * keyboard when the user starts scrolling.
 */
package com.zenbevex.useetv.fragments;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class SearchScrollListener implements OnScrollListener {
	final SearchFragmentNew fragment;

	SearchScrollListener(final SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The end is reached when the first visible index plus the visible count meets the total:
		// 10 plus 5 with 15 items. An empty list never counts.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount > 0) {
			// 标识是否已经拉到最底部
			fragment.resultFlag = true;

		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		/** 滚动停止 **/
		case OnScrollListener.SCROLL_STATE_IDLE:
			fragment.resultFlag = true;
			break;
		/** 手指触动屏幕滚动 **/
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			fragment.resultFlag = false;
			break;
		/** 手指抛动离开屏幕后,扔由惯性继续滚动 **/
		case OnScrollListener.SCROLL_STATE_FLING:
			fragment.resultFlag = false;
			break;
		}
		// Touch scroll and fling clear the flag and close the keyboard. The flag is then set true
		// again, so every state change leaves it true.
		if(!fragment.resultFlag) {
			fragment.hideKeyboard(fragment.searchInput);	
		}
		fragment.resultFlag = true;
	}


}
