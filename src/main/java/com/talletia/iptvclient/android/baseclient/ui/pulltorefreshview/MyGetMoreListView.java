/*
 * List view that loads more items once scrolling stops at the end. onScroll records whether an end
 * pull is possible. The next idle state in onScrollStateChanged then notifies the refresh
 * listener, sets pullState to REFRESHING and updates the footer. The footer loading layout is a
 * ListView footer view, not a sibling of the list.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class MyGetMoreListView extends MyRefreshListView implements
		ListView.OnScrollListener {

	private ScrollListener scrollListener;
	/**
	 * This is separate from the base class state, and while it is not RESET no further load-more
	 * starts.
	 */
	protected RefreshState pullState = RefreshState.RESET;
	/**
	 * Updated only when no scrollListener is set, because a set listener takes over onScroll.
	 */
	private boolean loadMorePending = false;

	protected int scrollState2 = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

	public MyGetMoreListView(Context context) {
		super(context, Mode.NONE);
	}

	public MyGetMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * onLoadMore calls this after pullState is already REFRESHING, so that call shows the
	 * refreshing look.
	 */
	protected void updateFooterState(boolean doScroll) {
		if (null != loadMoreLayout) {
			switch (pullState) {
			case RESET:
				if (doScroll) {
					loadMoreLayout.setLoadingMore();
				} else {
					loadMoreLayout.reset();
				}
				break;
			case REFRESHING:
				loadMoreLayout.setRefreshing();
				break;
			case REFRESH_LOAD_FINISH:
				loadMoreLayout.setLabel("1111");
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected ListView createContentView(Context context) {
		ListView lv = super.createContentView(context);

		if (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) {
			loadMoreLayout = createLoadingLayout(context, Mode.PULL_FROM_END);
			loadMoreLayout.setVisibility(View.VISIBLE);
			lv.addFooterView(loadMoreLayout);
		}

		lv.setOnScrollListener(this);

		return lv;
	}

	@Override
	protected void refreshLoadingViews() {
		// Clearing footerLayout first keeps the base from adding a second footer beside the list,
		// and it makes updatePadding set zero bottom padding.
		footerLayout = null;
		super.refreshLoadingViews();
		updatePadding();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (null != content) {
			if (scrollListener != null) {
				scrollListener.onScroll(view, firstVisibleItem,
						visibleItemCount, totalItemCount);
			} else {
				loadMorePending = canPullFromEnd();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		scrollState2 = scrollState;
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& loadMorePending && pullState == RefreshState.RESET) {
			if (refreshListener != null) {
				refreshListener
						.onStateChanged(ScrollState.ScrollState_FromEnd);
			}
			pullState = RefreshState.REFRESHING;
			onLoadMore();
		}
	}

	protected void onLoadMore() {
		updateFooterState(true);
	}
}
