/*
 * Adds pull-to-refresh on top of the drag handling in MyScrollViewBase. A loading layout is
 * created in initView, inserted as the first child, and hidden before the content by negative
 * padding sized from the view's own size. Each pull step compares the pull distance with the
 * layout's trigger size to move between PULL_TO_REFRESH and RELEASE_TO_REFRESH. setRefreshState
 * maps each state to a display or scroll action, and releasing past the trigger enters REFRESHING.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class MyRefreshScrollViewBase<T extends View> extends MyScrollViewBase<T>
{
  /**
   * Created by createLoadingLayout in initView; every use here checks for null, so a subclass may
   * return null and get no header.
   */
  protected MyLoadingLayoutBase loadingLayout;
  /**
   * Only gates the loading layout's visibility switching in scrollToOffset; reset() sets it back
   * to true.
   */
  protected boolean refreshable;
  protected OnRefreshListener refreshListener;
  protected RefreshState refreshState;

  public MyRefreshScrollViewBase(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.refreshable = true;
    this.refreshListener = null;
    this.refreshState = RefreshState.RESET;
  }

  public MyRefreshScrollViewBase(Context context, ScrollOrientation orientation)
  {
    super(context, orientation);
    this.refreshable = true;
    this.refreshListener = null;
    this.refreshState = RefreshState.RESET;
  }

  /**
   * With no loading layout this neither changes the display nor scrolls; otherwise it animates to
   * minus the content height so that much of the header shows.
   */
  protected void scrollToRefreshing()
  {
    if (this.loadingLayout != null) {
      this.loadingLayout.showRefreshing();
    }
    RefreshScrollEndListener endListener = new RefreshScrollEndListener(this);

    if (this.loadingLayout != null)
      smoothScrollTo(-this.loadingLayout.getContentHeight(), endListener);
  }

  @Override
  protected void scrollToOffset(int scrollOffset)
  {
    super.scrollToOffset(scrollOffset);
    // While refreshable, a negative offset (header being revealed) shows the loading layout and
    // zero or positive hides it; with refreshable false its visibility is left as it is.
    if (this.refreshable)
      if (this.loadingLayout != null) {
        if (scrollOffset < 0)
          this.loadingLayout.setVisibility(View.VISIBLE);
        else
          this.loadingLayout.setVisibility(View.INVISIBLE);
      }
  }

  @Override
  protected void updateContentSize(int width, int height)
  {
    // Padding is recomputed first so the loading layout takes its size from the new view size
    // before the content is resized.
    updatePadding();
    super.updateContentSize(width, height);
  }

  @Override
  protected final void addViewInternal(View view, int index, ViewGroup.LayoutParams params)
  {
    super.addViewInternal(view, index, params);
  }

  protected void setRefreshState(RefreshState refreshState)
  {
    this.refreshState = refreshState;
    // Switches on ordinal, so the cases follow RefreshState's declaration order: 0 RESET, 1
    // PULL_TO_REFRESH, 2 RELEASE_TO_REFRESH, 3 REFRESHING; REFRESH_LOAD_FINISH only records the
    // state.
    switch (this.refreshState.ordinal())
    {
    case 0:
      reset();
      break;
    case 1:
      showPullState();
      break;
    case 2:
      showReleaseState();
      break;
    case 3:
      scrollToRefreshing();
      break;
    default:
      break;
    }
  }

  public void setRefreshListener(OnRefreshListener listener)
  {
    this.refreshListener = listener;
  }

  public void setOnRefreshListener(OnRefreshListener listener)
  {
    setRefreshListener(listener);
  }

  protected void onRefreshComplete(boolean success)
  {
    reset();
  }

  /**
   * Clears the drag flag, re-enables visibility handling and animates back to 0; if already at 0
   * nothing is posted, but any running animation is still stopped.
   */
  protected void reset()
  {
    this.dragging = false;
    this.refreshable = true;
    RefreshScrollEndListener endListener = new RefreshScrollEndListener(this);
    this.smoothScrollTo(0, endListener);
  }

  protected abstract MyLoadingLayoutBase createLoadingLayout(Context paramContext);

  @Override
  protected  void initView(Context context)
  {
    // attachLoadingLayout runs after super.initView because it needs the orientation set there and
    // must put the header at index 0, ahead of the content.
    this.loadingLayout = createLoadingLayout(context);
    super.initView(context);
    attachLoadingLayout();
  }

  protected LayoutParams createHeaderParams()
  {
    LayoutParams params = this.orientation == ScrollOrientation.SCROLL_DIRECTION_HORIZONTAL ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT) : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    return params;
  }

  protected void showPullState() {
    if (this.loadingLayout != null) {
      this.loadingLayout.setVisibility(View.VISIBLE);
      this.loadingLayout.showPullState();
    }
  }

  protected void showReleaseState()
  {
    if (this.loadingLayout != null)
      this.loadingLayout.showReleaseState();
  }

  @Override
  protected boolean handleTouchRelease()
  {
    boolean result = true;
    // Returns true when a pull or header drag was in progress, false otherwise.
    if (this.dragging) {
      this.dragging = false;
      if (this.touchState == TouchState.DRAGSTART)
      {
        // Pulled past the trigger: start refreshing, which scrolls to hold the header open.
        if (this.refreshState == RefreshState.RELEASE_TO_REFRESH)
        {
          setRefreshState(RefreshState.REFRESHING);
          setVerticalFadingEdgeEnabled(false);
          return result;
        }
        // A drag during a refresh or after a finished load only scrolls back to 0 and keeps the
        // state.
        if (this.refreshState == RefreshState.REFRESHING)
        {
          scrollBackTo(0);
          return result;
        }
        if (this.refreshState == RefreshState.REFRESH_LOAD_FINISH)
        {
          scrollBackTo(0);
          return result;
        }
        // RESET or PULL_TO_REFRESH means release short of the trigger, so reset() scrolls back to
        // 0.
        setRefreshState(RefreshState.RESET);
        return result;
      }
      if (this.touchState == TouchState.DRAGHEADER)
        return result;
    }

    return false;
  }

  // Hides the loading layout outside the visible area with negative padding
  protected final void updatePadding()
  {

    // Example: a view 1000 px tall has half size 500, so the loading layout gets 600 px and top
    // padding -600, placing it fully above the visible area; the pull, capped at half size,
    // reveals at most 500 of those 600 px.
    int paddingSize = (int)(1.2F * getHalfSize());
    int paddingStart = getPaddingLeft();
    int paddingTop = getPaddingTop();
    int paddingEnd = getPaddingRight();
    int paddingBottom = getPaddingBottom();

    if (this.orientation == ScrollOrientation.SCROLL_DIRECTION_HORIZONTAL)
    {
      if (this.loadingLayout != null) {
        this.loadingLayout.setLayoutWidth(paddingSize);
        paddingStart = -paddingSize;
      }
      else {
        paddingStart = 0;
      }

      paddingEnd = 0;
    }
    else {
      if (this.loadingLayout != null) {
        this.loadingLayout.setLayoutHeight(paddingSize);
        paddingTop = -paddingSize;
      }
      else {
        paddingTop = 0;
      }

      paddingBottom = 0;
    }

    setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
  }

  @Override
  protected int applyDragOffset()
  {
    int result = 0;

    result = super.applyDragOffset();

    // Header drags return a content scroll position rather than a pull, so they skip the state
    // changes.
    if (this.touchState != TouchState.DRAGHEADER)
    {
      int triggerSize = 0;
      // No state change at offset 0 or while refreshing, so a drag during a refresh cannot re-arm
      // the trigger.
      if ((result != 0) && (this.refreshState != RefreshState.REFRESHING))
      {
        if (this.loadingLayout != null)
        {
          triggerSize = this.loadingLayout.getTriggerSize();
          this.loadingLayout.onPull(result);
        }
        // Example with a 150 px trigger: pulling to -100 from RESET gives PULL_TO_REFRESH, -160
        // then gives RELEASE_TO_REFRESH, and back at -120 it returns to PULL_TO_REFRESH; exactly
        // -150 changes nothing. With no loading layout the trigger is 0 and the state stays RESET.
        if ((this.refreshState == RefreshState.PULL_TO_REFRESH) && (triggerSize < Math.abs(result)))
        {
          setRefreshState(RefreshState.RELEASE_TO_REFRESH);
        }
        else if ((this.refreshState != RefreshState.PULL_TO_REFRESH) && (triggerSize > Math.abs(result)))
        {
          setRefreshState(RefreshState.PULL_TO_REFRESH);
        }
      }
    }
    return result;
  }

  protected void attachLoadingLayout()
  {
    LinearLayout.LayoutParams headerParams = createHeaderParams();
    if (this.loadingLayout != null)
    {
      // Removing first lets this run more than once without adding the same view twice.
      if (this.loadingLayout.getParent() == this) {
          removeView(this.loadingLayout);
      }
      addViewInternal(this.loadingLayout, 0, headerParams);
    }
    updatePadding();
  }
}
