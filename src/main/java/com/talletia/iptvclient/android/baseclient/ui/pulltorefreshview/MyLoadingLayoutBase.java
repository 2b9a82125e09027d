/*
 * Abstract header or footer view for the pull-to-refresh views. The scroll base calls the set*
 * methods as the refresh state changes, calls onPull with the drag offset, and reads the sizes to
 * get thresholds and scroll targets.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class MyLoadingLayoutBase extends FrameLayout {

	protected ScrollDirection loadingStyle;
	protected Mode pullMode;

	public MyLoadingLayoutBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLoadingLayoutBase(Context context,
			ScrollDirection scrollDirection, Mode mode) {
		super(context);
		loadingStyle = scrollDirection;
		this.pullMode = mode;
	}

	/**
	 * Negated, this is the scroll target while refreshing. For footers it is also the release
	 * threshold.
	 */
	public abstract int getContentSize();

	/**
	 * Serves as the header's release threshold in updateScrollOffset.
	 */
	public abstract int getScrollOffset();

	public abstract void onPull(int scrollOffset);

	public abstract void reset();

	public abstract void setHorizontalPadding(int padding);

	public abstract void setLabel(String label);

	public abstract void setLoadingMore();

	public abstract void setPulling();

	public abstract void setRefreshing();

	public abstract void setReleased();

	public abstract void setVerticalPadding(int padding);

}
