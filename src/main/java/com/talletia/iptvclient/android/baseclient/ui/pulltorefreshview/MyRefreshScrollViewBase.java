/*
 * Adds pull-to-refresh to MyScrollViewBase. init creates header and footer loading layouts for the
 * mode. updateScrollOffset turns the drag distance into PULL_TO_REFRESH or RELEASE_TO_REFRESH, and
 * finishPull moves a released drag to REFRESHING or RESET. setState then drives the layouts and
 * scrolling for each state, and negative padding keeps the layouts outside the visible area until
 * the content is dragged past its edge.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class MyRefreshScrollViewBase<T extends View> extends
		MyScrollViewBase<T> {

	protected MyLoadingLayoutBase footerLayout;
	protected MyLoadingLayoutBase headerLayout;
	/**
	 * When false, scrollClamped leaves header and footer visibility alone. resetScroll sets it
	 * back to true.
	 */
	protected boolean layoutVisibilityEnabled = true;
	protected ScrollStateListener refreshListener = null;
	protected RefreshState state = RefreshState.RESET;

	public MyRefreshScrollViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRefreshScrollViewBase(Context context,
			ScrollDirection scrollDirection, Mode mode) {
		super(context, scrollDirection, mode);
	}

	protected abstract MyLoadingLayoutBase createLoadingLayout(
			Context context, Mode mode);

	@Override
	protected void scrollClamped(int scrollValue) {
		super.scrollClamped(scrollValue);

		if (layoutVisibilityEnabled) {
			if (null != headerLayout) {
				// Negative values reach toward the header and positive values toward the footer.
				// For example, -30 shows the header and hides the footer, and 0 hides both.
				if (scrollValue < 0) {
					headerLayout.setVisibility(View.VISIBLE);
				} else {
					headerLayout.setVisibility(View.INVISIBLE);
				}
			}
			if (null != footerLayout) {
				if (scrollValue > 0) {
					footerLayout.setVisibility(View.VISIBLE);
				} else {
					footerLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	@Override
	protected void updateSize(int width, int height) {
		// Padding is recomputed before the base handles the new size.
		updatePadding();
		super.updateSize(width, height);
	}

	@Override
	protected final void addViewInternal(View child, int index,
			ViewGroup.LayoutParams params) {
		super.addViewInternal(child, index, params);
	}

	/**
	 * The state is stored before dispatch, so the handlers already see it. REFRESH_LOAD_FINISH is
	 * only stored.
	 */
	protected void setState(RefreshState scrollState) {
		this.state = scrollState;
		switch (scrollState) {
		case RELEASE_TO_REFRESH:
			showReleaseState();
			break;
		case PULL_TO_REFRESH:
			showPullingState();
			break;
		case REFRESHING:
			startRefreshing();
			break;
		case RESET:
			resetScroll();
			break;
		default:
			break;
		}
	}

	@Override
	protected void init(Context context) {

		// The layouts must exist before refreshLoadingViews adds them. Any mode other than these
		// three creates neither layout.
		if (mode == Mode.PULL_FROM_START) {
			headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START);
		} else if (mode == Mode.PULL_FROM_END) {
			footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END);
		} else if (mode == Mode.BOTH) {
			headerLayout = createLoadingLayout(context, Mode.PULL_FROM_START);
			footerLayout = createLoadingLayout(context, Mode.PULL_FROM_END);
		}

		super.init(context);

		refreshLoadingViews();
	}

	@Override
	protected boolean finishPull() {

		// Returns true only when a drag was in progress.
		boolean flag = true;
		if (beingDragged) {
			beingDragged = false;

			// A drag released past the threshold starts refreshing. During REFRESHING or
			// REFRESH_LOAD_FINISH it only scrolls back to 0, and any other state resets.
			if (this.state == RefreshState.RELEASE_TO_REFRESH) {
				setState(RefreshState.REFRESHING);
				this.setVerticalFadingEdgeEnabled(false);
			} else if (this.state == RefreshState.REFRESHING) {
				smoothScrollTo(0);
			} else if (this.state == RefreshState.REFRESH_LOAD_FINISH) {
				smoothScrollTo(0);
			} else {
				setState(RefreshState.RESET);
			}

		} else {
			flag = false;
		}
		return flag;
	}

	@Override
	protected int updateScrollOffset() {

		int flag = super.updateScrollOffset();
		// Skipped at offset 0 and while refreshing, so a running refresh is never pushed back into
		// a pull state.
		if (flag != 0 && this.state != RefreshState.REFRESHING) {
			int size = 0;
			if (scrollState == ScrollState.ScrollState_FromStart
					&& null != headerLayout) {
				size = headerLayout.getScrollOffset();
				headerLayout.onPull(flag);
			} else if (scrollState == ScrollState.ScrollState_FromEnd
					&& null != footerLayout) {
				size = footerLayout.getContentSize();
				footerLayout.onPull(flag);
			}

			// For example, with a threshold of 100, an offset of -120 in PULL_TO_REFRESH gives
			// RELEASE_TO_REFRESH, and moving back to -80 gives PULL_TO_REFRESH. An offset equal to
			// the threshold changes nothing.
			if (this.state == RefreshState.PULL_TO_REFRESH
					&& size < Math.abs(flag)) {
				setState(RefreshState.RELEASE_TO_REFRESH);
			} else if (this.state != RefreshState.PULL_TO_REFRESH
					&& size > Math.abs(flag)) {
				setState(RefreshState.PULL_TO_REFRESH);
			}

		}
		return flag;
	}

	protected LinearLayout.LayoutParams createLoadingLayoutParams() {

		LinearLayout.LayoutParams params = null;
		// The layout fills the cross axis and wraps along the scroll axis.
		if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL) {
			params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		return params;
	}

	/**
	 * Only the header reacts, and the footer is never told about the pulling or release states.
	 */
	protected void showPullingState() {
		if (headerLayout != null) {
			headerLayout.setPulling();
		}
	}

	protected void startRefreshing() {
		RefreshScrollFinishListener listener = new RefreshScrollFinishListener(
				this);

		if (headerLayout != null) {
			headerLayout.setRefreshing();
			int scrollValue = -headerLayout.getContentSize();
			smoothScrollToWithListener(scrollValue, listener);
		}
	}

	protected void showReleaseState() {

		if (headerLayout != null) {
			headerLayout.setReleased();
		}

	}

	protected void resetScroll() {
		beingDragged = false;
		layoutVisibilityEnabled = true;

		RefreshScrollFinishListener listener = new RefreshScrollFinishListener(
				this);
		smoothScrollToWithListener(0, listener);
	}

	protected final void updatePadding() {

		// 上拉下拉刷新布局的宽高
		int measuredSize = (int) (1.2f * getHalfSize());
		int padLeft = getPaddingLeft();
		int padTop = getPaddingTop();
		int padRight = getPaddingRight();
		int padBottom = getPaddingBottom();

		if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL) {
			if ((mode == Mode.PULL_FROM_START || mode == Mode.BOTH)
					&& headerLayout != null) {
				headerLayout.setHorizontalPadding(measuredSize);
				padLeft = -measuredSize;
			} else {
				padLeft = 0;
			}
			if ((mode == Mode.PULL_FROM_END || mode == Mode.BOTH)
					&& footerLayout != null) {
				footerLayout.setHorizontalPadding(measuredSize);
				padRight = -measuredSize;
			} else {
				padRight = 0;
			}
		} else {
			if ((mode == Mode.PULL_FROM_START || mode == Mode.BOTH)
					&& headerLayout != null) {
				headerLayout.setVerticalPadding(measuredSize);
				padTop = -measuredSize;
			} else {
				padTop = 0;
			}
			if ((mode == Mode.PULL_FROM_END || mode == Mode.BOTH)
					&& footerLayout != null) {
				footerLayout.setVerticalPadding(measuredSize);
				padBottom = -measuredSize;
			} else {
				padBottom = 0;
			}
		}

		setPadding(padLeft, padTop, padRight, padBottom);
	}

	protected void refreshLoadingViews() {
		LinearLayout.LayoutParams layoutParams = createLoadingLayoutParams();
		if (headerLayout != null) {
			// Removing the view first means repeated calls never add it twice. The header goes at
			// index 0 and the footer at the end (-1).
			if (this == headerLayout.getParent()) {
				removeView(headerLayout);
			}
			addViewInternal(headerLayout, 0, layoutParams);
		}
		if (footerLayout != null) {
			if (this == footerLayout.getParent()) {
				removeView(footerLayout);
			}
			addViewInternal(footerLayout, -1, layoutParams);
		}
		updatePadding();
	}
}
