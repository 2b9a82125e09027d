/*
 * Base layout that turns touch drags into two kinds of movement: a pull that scrolls this view
 * itself to a negative offset along its orientation, revealing what sits before the content, and a
 * header drag that scrolls the content view vertically between 0 and the header height.
 * onInterceptTouchEvent decides when a drag starts and which kind, using subclass checks on the
 * content position; onTouchEvent then feeds each move to applyDragOffset and hands the release to
 * handleTouchRelease. Animated scrolls go through one posted ScrollRunnable at a time.
 */
package com.talletia.iptvclient.android.baseclient.ui.scrollstickyrefreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talletia.iptvclient.android.R;

public abstract class MyScrollViewBase<T extends View> extends LinearLayout
{
  protected FrameLayout contentWrapper;
  protected T scrollContent;
  /**
   * Set only when a drag starts and never cleared, so it keeps the last drag's kind; it is read
   * together with dragging.
   */
  protected TouchState touchState = TouchState.NULL;

  /**
   * The one running animation; smoothScrollTo stops it before starting another.
   */
  private ScrollRunnable scrollRunnable = null;

  /**
   * For a pull the offset is measured from here, the down point; for a header drag it is moved to
   * lastPoint after each step so each move adds only its own distance.
   */
  protected PointF startPoint = new PointF(0.0F, 0.0F);
  protected boolean dragging = false;
  /**
   * Latest finger position; during interception it only changes when a drag begins, so the move
   * delta there counts from the down point.
   */
  protected PointF lastPoint = new PointF(0.0F, 0.0F);
  private Interpolator interpolator = new DecelerateInterpolator();

  protected ScrollOrientation orientation = ScrollOrientation.SCROLL_DIRECTION_VERTICAL;

  private View placeholderView = null;
  /**
   * 0 until initView reads the scaled system slop.
   */
  private int touchSlop = 0;

  public MyScrollViewBase(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyScrollViewBase);
    if (array != null)
    {
      this.orientation = ScrollOrientation.fromValue(array.getInt(1, 0));
      array.recycle();
    }

    // Orientation must be read before initView, which lays the children out along it.
    initView(context);
  }

  public MyScrollViewBase(Context context, ScrollOrientation orientation)
  {
    super(context);
    this.orientation = orientation;
    initView(context);
  }


  /**
   * Goes through super.addView because this class's addView forwards to scrollContent, which would
   * try to add the content into itself.
   */
  private void addContent(Context context, T content)
  {
    if (content != null)
    {
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

      super.addView(content, -1, params);
    }

  }

  /**
   * Scrolls this view, not the content; negative values reveal the area before the content where
   * the header padding sits.
   */
  protected void scrollToOffset(int scrollValue)
  {
    if (this.orientation == ScrollOrientation.SCROLL_DIRECTION_HORIZONTAL)
      scrollTo(scrollValue, 0);
    else
      scrollTo(0, scrollValue);
  }

  protected void updateContentSize(int newWidth, int newHeight)
  {
    setContentSize(newWidth, newHeight);
  }

  /**
   * Any running animation is stopped first. If the current scroll already equals the target,
   * nothing is posted and the listener is never handed on; a delay of 0 or less posts at once.
   */
  public final void smoothScrollTo(int newScrollValue, long duration, long delayMillis, ScrollEndListener listener)
  {
    if (this.scrollRunnable != null) {
      this.scrollRunnable.stop();
    }
    int oldScrollValue = 0;
    if (this.orientation == ScrollOrientation.SCROLL_DIRECTION_HORIZONTAL)
      oldScrollValue = getScrollX();
    else {
      oldScrollValue = getScrollY();
    }
    if (oldScrollValue != newScrollValue)
    {
      this.scrollRunnable = new ScrollRunnable(this, oldScrollValue, newScrollValue, duration, listener);
      if (delayMillis <= 0L)
        post(this.scrollRunnable);
      else
        postDelayed(this.scrollRunnable, delayMillis);
    }
  }

  public final void smoothScrollTo(int newScrollValue, ScrollEndListener listener)
  {
    long duration = getDefaultScrollDuration();
    smoothScrollTo(newScrollValue, duration, 0L, listener);
  }

  /**
   * Path for internal children that skips the forwarding in addView.
   */
  protected void addViewInternal(View child, int index, ViewGroup.LayoutParams params)
  {
    super.addView(child, index, params);
  }

  // Children added from outside go into the scroll content instead of this layout
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params)
  {
    // Children inflated from XML also arrive here; with scrollContent null or not a ViewGroup the
    // child is not added anywhere.
    if ((child != null) && (this.scrollContent != null) && ((this.scrollContent instanceof ViewGroup)))
    {
      ((ViewGroup)this.scrollContent).addView(child, index, params);
    }
  }

  /**
   * Same animation as smoothScrollTo but with no end listener.
   */
  public final void scrollBackTo(int targetOffset)
  {
    long duration = getDefaultScrollDuration();
    smoothScrollTo(targetOffset, duration, 0L, null);
  }

  /**
   * Has no effect while contentWrapper is null; otherwise its layout params must be
   * LinearLayout.LayoutParams.
   */
  protected final void setContentSize(int width, int height)
  {
    if (this.contentWrapper != null)
    {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.contentWrapper.getLayoutParams();
      params.width = width;
      params.height = height;
      this.contentWrapper.requestLayout();
    }
  }

  /**
   * Subclass checks on the content position: canPullDown gates pulls, the two header checks gate
   * header drags, and all three feed canStartDrag.
   */
  protected abstract boolean isHeaderScrolledOut();

  protected abstract boolean isHeaderPartiallyVisible();

  protected abstract T createContentView(Context paramContext);

  protected abstract boolean canPullDown();

  protected abstract int getHeaderHeight();

  /**
   * Runs from the constructors, before subclass field initializers and constructor bodies, so
   * overrides must not rely on them.
   */
  protected void initView(Context context)
  {
    if (this.orientation == ScrollOrientation.SCROLL_DIRECTION_HORIZONTAL) {
      setOrientation(HORIZONTAL);
    }
    else {
      setOrientation(VERTICAL);
    }
    setGravity(Gravity.CENTER);
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    this.scrollContent = createContentView(context);
    addContent(context, this.scrollContent);
  }

  /**
   * Base release: a pull animates back to 0 and a header drag stays put; returns whether a drag
   * was in progress.
   */
  protected boolean handleTouchRelease()
  {
    boolean result = true;
    if (this.dragging) {
      if (this.touchState == TouchState.DRAGSTART) {
        scrollBackTo(0);
      }
      else if (this.touchState == TouchState.DRAGHEADER) {
      }
      this.dragging = false;
    }
    else {
      result = false;
    }
    return result;
  }

  protected int applyDragOffset()
  {
    float startPos = 0.0F;
    float newPos = 0.0F;
    if (this.orientation == ScrollOrientation.SCROLL_DIRECTION_HORIZONTAL)
    {
      startPos = this.startPoint.x;
      newPos = this.lastPoint.x;
    }
    else {
      startPos = this.startPoint.y;
      newPos = this.lastPoint.y;
    }

    int result = 0;
    if (this.touchState == TouchState.DRAGSTART)
    {
      // Example: view 1000 px tall (half 500), down at y 100. Finger at 300 gives (100-300)/2 =
      // -100; at 1300 it gives -600, capped to -500; moving up gives a positive value, capped to
      // 0.
      result = Math.min(0, Math.max(0 - getHalfSize(), Math.round((startPos - newPos) / 2.0F)));

      scrollToOffset(result);
    }
    else if (this.touchState == TouchState.DRAGHEADER)
    {
      // Example: header 200, column scrolled 50, finger moves up 30: 30 + 50 = 80, kept within
      // 0..200. The column always scrolls on y, whatever the orientation.
      result = Math.min(getHeaderHeight(), Math.max(0, Math.round(startPos - newPos + this.scrollContent.getScrollY())));
      this.startPoint.x = this.lastPoint.x;
      this.startPoint.y = this.lastPoint.y;
      this.scrollContent.scrollTo(0, result);
    }

    return result;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event)
  {
    boolean result = false;
    int action = event.getAction();
    // Up or cancel ends any drag and lets the event through.
    if ((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP))
    {
      this.dragging = false;
    }
    else
    {
      // Once dragging, the rest of the gesture is taken at once.
      if (this.dragging) {
        if (action != MotionEvent.ACTION_DOWN) {
          return true;
        }
      }

      switch (action)
      {
      case MotionEvent.ACTION_DOWN:
        // Down points are only recorded when some drag could start from the current position.
        if (canStartDrag())
        {
          this.lastPoint.x = event.getX();
          this.startPoint.x = event.getX();
          this.lastPoint.y = event.getY();
          this.startPoint.y = event.getY();
          this.dragging = false;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (canStartDrag())
        {
          float x = event.getX();
          float y = event.getY();
          float delta;
          float crossDelta;
          if (this.orientation == ScrollOrientation.SCROLL_DIRECTION_HORIZONTAL)
          {
            delta = x - this.lastPoint.x;
            crossDelta = y - this.lastPoint.y;
          }
          else
          {
            delta = y - this.lastPoint.y;
            crossDelta = x - this.lastPoint.x;
          }
          float absDelta = Math.abs(delta);
          // A drag starts only past the touch slop and mostly along the scroll axis; with slop 16,
          // 20 down and 5 across starts one, 20 down and 25 across does not.
          if ((absDelta > this.touchSlop) && (absDelta > Math.abs(crossDelta)))
          {
            // Moving down or right by at least a pixel while a pull is allowed begins a pull.
            if ((delta >= 1.0F) && (canPullDown()))
            {
              this.lastPoint.x = x;
              this.lastPoint.y = y;
              this.dragging = true;

              this.touchState = TouchState.DRAGSTART;
            }
            else if ((isHeaderPartiallyVisible()) || ((delta >= 1.0F) && (isHeaderScrolledOut())))
            {
              // Otherwise a header drag: in either direction if the header is partly in view, or
              // forward if it is scrolled out.
              this.lastPoint.x = x;
              this.lastPoint.y = y;
              this.dragging = true;

              this.touchState = TouchState.DRAGHEADER;
            }
          }
        }
        break;
      default:
        break;
      }
    }
    // Returning true takes the gesture from the children; later events reach onTouchEvent.
    result = this.dragging;
    return result;
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
  {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Content size follows the new size before the posted runnable runs.
    updateContentSize(width, height);
    post(new SizeChangeRunnable(this));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    boolean result = false;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      // Returning false for down means further events arrive here only after onInterceptTouchEvent
      // takes the gesture from a child.
      return result;
    }
    if ((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP))
    {
      result = handleTouchRelease();
      return result;
    }

    if (this.dragging)
    {
      this.lastPoint.x = event.getX();
      this.lastPoint.y = event.getY();
      // lastPoint must hold the new position before applyDragOffset reads it.
      applyDragOffset();
      result = true;
    }
    else if (canStartDrag())
    {
      // Not dragging yet: restart the measurement from this point.
      this.lastPoint.x = event.getX();
      this.startPoint.x = event.getX();
      this.lastPoint.y = event.getY();
      this.startPoint.y = event.getY();
      result = true;
    }

    return result;
  }

  protected int getHalfSize()
  {
    // Example: height 999 gives round(499.5) = 500.
    if (this.orientation == ScrollOrientation.SCROLL_DIRECTION_HORIZONTAL)
      return Math.round(getWidth() / 2.0F);
    return Math.round(getHeight() / 2.0F);
  }

  protected int getDefaultScrollDuration()
  {
    // Used by every default smoothScrollTo and scrollBackTo call; subclasses can override it.
    return 200;
  }

  protected boolean canStartDrag()
  {
    return (canPullDown()) || (isHeaderScrolledOut()) || (isHeaderPartiallyVisible());
  }
}
