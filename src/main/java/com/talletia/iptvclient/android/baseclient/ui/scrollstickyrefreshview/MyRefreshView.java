/*
 * Vertical pull-to-refresh view whose content is a column of an optional header and an optional
 * sticky view, both supplied by subclasses. A header drag scrolls that column up by at most the
 * header's height, leaving the sticky view at the top. An inner list or scroll view registered
 * through setListView or setScrollView is checked so a pull or a header drag starts only when that
 * inner view is at its top. The loading layout is a RefreshListLoading.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

public abstract class MyRefreshView extends MyRefreshScrollViewBase<LinearLayout>
{
  /**
   * Assigned by createContentView while the superclass constructor runs; an initializer on these
   * fields would run after that and overwrite them.
   */
  private LinearLayout headerView;
  private LinearLayout footerView;
  /**
   * When set, its top position decides canPullDown and isHeaderScrolledOut, ahead of mScrollView.
   */
  private AbsListView mListView;
  private ScrollView mScrollView;

  public MyRefreshView(Context context)
  {
    super(context, ScrollOrientation.SCROLL_DIRECTION_VERTICAL);
  }

  public MyRefreshView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  protected LinearLayout createHeaderView(Context paramContext)
  {
    return createHeadLayout(paramContext);
  }

  /**
   * Returning null means no header: header drags never start and canPullDown rests on the column
   * scroll and inner view alone.
   */
  protected LinearLayout createHeadLayout(Context paramContext)
  {
    return null;
  }

  @Override
  protected void scrollToRefreshing()
  {
    int scrollTo = 0;
    if (this.loadingLayout != null) {
      this.loadingLayout.showRefreshing();
      scrollTo = -this.loadingLayout.getContentHeight();
    }

    // Unlike the base version, this scrolls even without a loading layout (to 0) and turns
    // refreshable off, so scrollToOffset stops switching the header's visibility until reset().
    this.refreshable = false;
    RefreshScrollEndListener endListener = new RefreshScrollEndListener(this);
    this.smoothScrollTo(scrollTo, endListener);
  }

  public void setListView(AbsListView listview) {
    this.mListView = listview;
  }

  public void setScrollView(ScrollView scrollView) {
    this.mScrollView = scrollView;
  }

  @Override
  protected void onRefreshComplete(boolean success)
  {
    if (this.loadingLayout != null)
    {
      // Jumps to show the loading layout's content and sets the result display; then RESET runs
      // reset(), which returns the layout to its pull look and scrolls back to 0.
      int offset = -this.loadingLayout.getContentHeight();
      if (success)
        this.loadingLayout.showSucceeded();
      else {
        this.loadingLayout.showFailed();
      }
      scrollToOffset(offset);
      setRefreshState(RefreshState.RESET);
    }
  }

  protected LinearLayout createStickyView(Context paramContext)
  {
    return createStickyLayout(paramContext);
  }

  protected LinearLayout createStickyLayout(Context paramContext)
  {
    return null;
  }

  @Override
  protected void reset()
  {
    if (this.loadingLayout != null)
    {
      this.loadingLayout.reset();
      scrollToOffset(0);
    }
    // With a loading layout the view is already at 0 here, so super.reset posts no animation but
    // still stops a running one and clears dragging.
    super.reset();
  }

  @Override
  protected LinearLayout createContentView(Context context)
  {
    LinearLayout contentView = new LinearLayout(context);
    contentView.setOrientation(LinearLayout.VERTICAL);

    this.headerView = createHeaderView(context);
    if (this.headerView != null)
      contentView.addView(this.headerView);
    this.footerView = createStickyView(context);
    if (this.footerView != null) {
      contentView.addView(this.footerView);
    }
    return contentView;
  }

  @Override
  protected boolean isHeaderScrolledOut()
  {
    boolean result = false;

    // The header counts as scrolled out only when the column is scrolled exactly to the header's
    // bottom edge.
    if ((this.headerView != null) && (this.scrollContent.getScrollY() == this.headerView.getBottom()))
    {
      if (this.mListView != null) {
        ListAdapter adapter = this.mListView.getAdapter();
        if ((adapter != null) && (!adapter.isEmpty()))
        {
          if (this.mListView.getFirstVisiblePosition() <= 0)
          {
            View firstVisibleChild = this.mListView.getChildAt(0);
            if (firstVisibleChild != null) {
              // With the first item in view, the list is at its top when that item's top is not
              // above the list; no laid-out child gives false.
              return firstVisibleChild.getTop() >= 0;
            }
          }
        }
        else {
          // A list with no adapter or an empty one counts as at its top.
          return true;
        }
      }
      else if (this.mScrollView != null) {
        if (this.mScrollView.getScrollY() == 0) {
          return true;
        }
      }
      else
        return true;
    }
    return result;
  }

  @Override
  protected MyLoadingLayoutBase createLoadingLayout(Context context)
  {
    return new RefreshListLoading(context);
  }

  @Override
  protected boolean isHeaderPartiallyVisible()
  {
    if (this.headerView == null)
      return false;
    // Example with header bottom 200: column scroll 0 through 199 counts, including 0 where the
    // whole header shows, so an upward move there can start a header drag.
    if ((this.scrollContent.getScrollY() >= 0) && (this.scrollContent.getScrollY() < this.headerView.getBottom())) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean canPullDown()
  {
    boolean result = false;
    // A pull is allowed only while the header is fully shown (column scroll 0) and any registered
    // list or scroll view is at its top.
    if (this.scrollContent.getScrollY() == 0)
    {
      if (this.mListView == null) {
        result = (this.mScrollView == null) || (this.mScrollView.getScrollY() == 0);

        return result;
      }
      ListAdapter adapter = this.mListView.getAdapter();
      if ((adapter != null) && (!adapter.isEmpty()))
      {
        if (this.mListView.getFirstVisiblePosition() <= 0)
        {
          View firstVisibleChild = this.mListView.getChildAt(0);
          if (firstVisibleChild != null)
            result = firstVisibleChild.getTop() >= 0;
        }
      }
      else return true;
    }
    return result;
  }

  @Override
  protected int getHeaderHeight()
  {
    // Only reached in a header drag, which needs headerView non-null because both header checks
    // return false without it.
    return this.headerView.getHeight();
  }

  public LinearLayout getHeaderView()
  {
    return this.headerView;
  }

  public LinearLayout getFooterView()
  {
    return this.footerView;
  }
}
