/*
 * ListView-backed pull-to-refresh view. It decides when the list sits at its top and builds
 * loading layouts through an optional factory. It also adjusts refresh and reset scrolling when
 * the list already has items, and in this class pulling from the end is disabled.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class MyRefreshListView extends
		MyRefreshScrollViewBase<ListView> {

	protected MyLoadingLayoutBase loadMoreLayout;
	/**
	 * This is optional, and when it is null or returns null, RefreshListLoading is used.
	 */
	protected LoadingLayoutFactory loadingLayoutFactory = null;

	@SuppressWarnings({ "UnusedDeclaration" })
	public MyRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressWarnings({ "UnusedDeclaration" })
	public MyRefreshListView(Context context, Mode mode) {
		super(context, ScrollDirection.SCROLL_DIRECTION_VERTICAL, mode);
	}

	@Override
	protected MyLoadingLayoutBase createLoadingLayout(
			Context context, Mode mode) {

		MyLoadingLayoutBase layout = null;

		if (null != loadingLayoutFactory) {
			layout = loadingLayoutFactory.createLoadingLayout(context, mode);
		}

		if (null == layout)
			layout = new RefreshListLoading(context,
					ScrollDirection.SCROLL_DIRECTION_VERTICAL, mode);

		return layout;
	}

	public void setDivider(Drawable divider) {
		content.setDivider(divider);
	}

	public void setSelector(Drawable selector) {
		if (content != null && selector != null)
			content.setSelector(selector);
	}

	@Override
	protected ListView createContentView(Context context) {
		return new ListView(context);
	}

	public void setCacheColorHint(int color) {
		content.setCacheColorHint(color);
	}

	public void setDividerHeight(int height) {
		content.setDividerHeight(height);
	}

	@Override
	protected boolean canPullFromEnd() {
		return false;
	}

	@Override
	protected boolean canPullFromStart() {
		// A null or empty adapter counts as being at the top. Otherwise the first visible position
		// must be 0 or 1 and the first child's top must not lie above the list's top. With no
		// child laid out, the result stays false.
		boolean flag = false;

		ListAdapter adapter = content.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			flag = true;
		} else {
			if (content.getFirstVisiblePosition() <= 1) {
				View firstVisibleChild = content.getChildAt(0);
				if (firstVisibleChild != null) {
					flag = firstVisibleChild.getTop() >= content.getTop();
				}
			}
		}

		return flag;
	}

	@Override
	protected void startRefreshing() {

		// With no items, the base behaviour applies. With items, layout visibility switching is
		// also turned off while the view scrolls to minus the header's content size.
		ListAdapter adapter = content.getAdapter();
		if (null == adapter || adapter.isEmpty()) {
			super.startRefreshing();
		} else {
			if (headerLayout != null) {
				int size = -headerLayout.getContentSize();
				headerLayout.setRefreshing();
				layoutVisibilityEnabled = false;
				RefreshScrollFinishListener finish_listener = new RefreshScrollFinishListener(
						this);
				smoothScrollToWithListener(size, finish_listener);
			}
		}
	}

	@Override
	protected void resetScroll() {

		if (headerLayout != null) {
			// Near the first row, the list jumps to row 0 and the scroll is placed at the header's
			// negative size, for example -80 for an 80-pixel header. The base reset then animates
			// from there to 0.
			if (Math.abs(content.getFirstVisiblePosition()) <= 1) {
				int size = -headerLayout.getContentSize();
				content.setSelection(0);
				scrollClamped(size);
			}
		}
		super.resetScroll();
	}

	@Override
	public void setVerticalScrollBarEnabled(boolean enable) {
		content.setVerticalScrollBarEnabled(enable);
	}

}
