/*
 * Base LinearLayout that wraps one content view created by a subclass and lets the user drag the
 * whole layout past the content's start or end edge, then animates it back. onInterceptTouchEvent
 * watches DOWN and MOVE events to decide whether a drag begins and from which edge, recording
 * downPoint, lastPoint, beingDragged and scrollState. onTouchEvent then moves the layout by half
 * the finger travel through updateScrollOffset and scrollClamped, and on UP or CANCEL finishPull
 * posts a SmoothScrollRunnable back to 0. Subclasses supply createContentView, canPullFromStart
 * and canPullFromEnd; init calls createContentView from the constructor, so a subclass's own field
 * initializers have not run yet when it is called.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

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
    /**
     * The view returned by createContentView and added as this layout's child; it is null if the
     * subclass returned null, and then addView adds nothing.
     */
    protected T content;
    
    /**
     * Edge the current drag started from; it is set when a drag starts in onInterceptTouchEvent,
     * and updateScrollOffset reads it to choose the sign of the offset.
     */
    protected ScrollState scrollState = ScrollState.ScrollState_Initial;
    
    /**
     * Frame resized by setFrameSize when the size changes; setFrameSize does nothing while this is
     * null.
     */
    protected FrameLayout contentFrame;
    
    /**
     * Animation currently posted, kept so the next smoothScrollToDelayed call can cancel it before
     * starting another.
     */
    private SmoothScrollRunnable scroller = null;
    
    /**
     * Touch position at the start of the gesture; the drag offset is measured from here to
     * lastPoint.
     */
    protected PointF downPoint = new PointF(0, 0);
    
    /**
     * True from the MOVE that passes the slop and direction checks until UP or CANCEL; while it is
     * true every non-DOWN event is intercepted.
     */
    protected boolean beingDragged = false;
    
    /**
     * Latest touch position; until a drag starts it stays at the DOWN position, so the slop check
     * measures total travel since DOWN, not travel per event.
     */
    protected PointF lastPoint = new PointF(0, 0);
    
    private Interpolator interpolator = new DecelerateInterpolator();
    
    protected ScrollDirection scrollDirection = ScrollDirection.SCROLL_DIRECTION_VERTICAL;
    
    protected Mode mode = Mode.BOTH;
    
    private View extraView = null;
    
    /**
     * Scaled touch slop in pixels, read in init; finger travel along the scroll axis must exceed
     * it before a drag starts.
     */
    private int touchSlop = 0;
    
    public MyScrollViewBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyScrollViewBase);
        if (null != typedArray)
        {
            // Direction comes from styleable index 1 (default 0, vertical) and mode from index 0
            // (default 2, BOTH); both must be read before init, because init sets the orientation
            // from scrollDirection.
            scrollDirection = ScrollDirection.fromInt(typedArray.getInt(1, 0));
            
            mode = Mode.fromInt(typedArray.getInt(0, 2));
            
            // Recycling hands the array back to the framework, so it has to follow both reads.
            typedArray.recycle();
        }
        
        init(context);
    }
    
    /**
     * Programmatic path; the fields are assigned before init for the same reason as in the
     * attribute constructor.
     */
    public MyScrollViewBase(Context context, ScrollDirection scrollDirection, Mode mode)
    {
        super(context);
        
        this.scrollDirection = scrollDirection;
        this.mode = mode;
        
        init(context);
    }
    
    /**
     * Adds through super.addView because this class's addView override forwards children into
     * content instead of adding them to this layout.
     */
    private void addContent(Context context, T realContent)
    {
        if (null == realContent)
        {
            return;
        }
        
        super.addView(realContent, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }
    
    /**
     * Half of the width or height along the scroll axis, rounded; for example a height of 601
     * gives 300.5, which rounds to 301. It is 0 before the first layout, so any scroll clamps to 0
     * until then.
     */
    protected int getHalfSize()
    {
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            return Math.round((float)getWidth() / 2f);
        }
        else
        {
            return Math.round((float)getHeight() / 2f);
        }
    }
    
    protected abstract T createContentView(Context context);
    
    protected void scrollClamped(int value)
    {
        int halfSize = getHalfSize();
        // Keeps the offset within plus or minus half the size; with halfSize 300, -450 becomes
        // -300 and 120 stays 120.
        int newValue = Math.min(halfSize, Math.max(-halfSize, value));
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            // Negative values reveal the space before the start edge (a pull from start), and
            // positive values reveal the space after the end edge.
            scrollTo(newValue, 0);
        }
        else
        {
            scrollTo(0, newValue);
        }
    }
    
    /**
     * Hook called from onSizeChanged; by default it resizes contentFrame to the new view size.
     */
    protected void updateSize(int width, int height)
    {
        setFrameSize(width, height);
    }
    
    /**
     * Cancels any running animation first, which fires that animation's listener. It then reads
     * the current scroll along the axis and posts a new SmoothScrollRunnable only if the target
     * differs. When the view is already at the target, nothing is posted and the listener passed
     * here is not called.
     */
    public final void smoothScrollToDelayed(int newScrollValue, long duration, long delayMillis,
            ScrollFinishListener listener)
    {
        if (scroller != null)
        {
            scroller.cancel();
        }
        
        int oldPos;
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            oldPos = getScrollX();
        }
        else
        {
            oldPos = getScrollY();
        }
        
        if (oldPos != newScrollValue)
        {
            scroller = new SmoothScrollRunnable(this, oldPos, newScrollValue, duration, listener);
            
            // A delay of zero or less posts the runnable for the next pass of the message loop.
            if (delayMillis <= 0)
            {
                post(scroller);
            }
            else
            {
                postDelayed(scroller, delayMillis);
            }
        }
    }
    
    public final void smoothScrollToWithListener(int scrollValue, ScrollFinishListener listener)
    {
        smoothScrollToDelayed(scrollValue, getSmoothScrollDuration(), 0, listener);
    }
    
    /**
     * Adds a child directly to this layout, bypassing the addView override that redirects into
     * content.
     */
    protected void addViewInternal(View child, final int index, final ViewGroup.LayoutParams params)
    {
        super.addView(child, index, params);
    }
    
    /**
     * Children added by inflation or by callers go into content when it is a ViewGroup; otherwise
     * nothing is added.
     */
    @Override
    public void addView(View child, final int index, final ViewGroup.LayoutParams params)
    {
        if (null != child && null != content && (content instanceof ViewGroup))
        {
            ((ViewGroup)content).addView(child, index, params);
        }
    }
    
    /**
     * Default animation length in milliseconds, used by smoothScrollTo and
     * smoothScrollToWithListener; subclasses may override it.
     */
    protected int getSmoothScrollDuration()
    {
        return 200;
    }
    
    public final void smoothScrollTo(int scrollValue)
    {
        smoothScrollToDelayed(scrollValue, getSmoothScrollDuration(), 0, null);
    }
    
    protected final void setFrameSize(int width, int height)
    {
        if (null != contentFrame)
        {
            // The cast assumes contentFrame was added with LinearLayout.LayoutParams.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)contentFrame.getLayoutParams();
            
            params.width = width;
            params.height = height;
            
            contentFrame.requestLayout();
        }
    }
    
    protected void init(Context context)
    {
        // The orientation follows the scroll axis, so content and any views added through
        // addViewInternal stack along the pull direction.
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            setOrientation(LinearLayout.HORIZONTAL);
        }
        else
        {
            setOrientation(LinearLayout.VERTICAL);
        }
        
        setGravity(Gravity.CENTER);
        
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        
        // Create the Root View, add it to view hierarchy
        content = createContentView(context);
        
        addContent(context, content);
    }
    
    protected abstract boolean canPullFromEnd();
    
    protected abstract boolean canPullFromStart();
    
    /**
     * Gate for tracking touches at all; when neither edge can be pulled, DOWN and MOVE are ignored
     * and nothing is intercepted.
     */
    protected boolean canPull()
    {
        return canPullFromStart() || canPullFromEnd();
    }
    
    /**
     * Ends an active drag by animating back to offset 0. It returns true only when a drag was in
     * progress, which onTouchEvent reports as consumed.
     */
    protected boolean finishPull()
    {
        boolean handled = false;
        
        if (beingDragged)
        {
            beingDragged = false;
            
            smoothScrollTo(0);
            handled = true;
        }
        
        return handled;
    }
    
    /**
     * Turns the finger travel between downPoint and lastPoint into a scroll offset at half the
     * travel, then applies it clamped. Example, vertical pull from start: down y=100, current
     * y=300 gives 100-300 = -200, which halves to -100, so the view scrolls to (0, -100). The
     * returned value is the unclamped one.
     */
    protected int updateScrollOffset()
    {
        float oldPos = 0;
        float newPos = 0;
        
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
        {
            oldPos = downPoint.x;
            newPos = lastPoint.x;
        }
        else
        {
            oldPos = downPoint.y;
            newPos = lastPoint.y;
        }
        
        final int newScrollValue;
        // A pull from start keeps only negative travel and a pull from end keeps only positive
        // travel, so moving the finger back past the down point yields 0 instead of pulling the
        // opposite edge.
        if (scrollState == ScrollState.ScrollState_FromStart)
        {
            newScrollValue = Math.round(Math.min(oldPos - newPos, 0) / 2);
        }
        else
        {
            newScrollValue = Math.round(Math.max(oldPos - newPos, 0) / 2);
        }
        scrollClamped(newScrollValue);
        return newScrollValue;
    }
    
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event)
    {
        boolean intercepted = false;
        
        final int action = event.getAction();
        
        // Once this method returns true, later events go to onTouchEvent instead, so an UP or
        // CANCEL seen here means no drag was intercepted; the flag is cleared and the child keeps
        // the event.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
        {
            beingDragged = false;
            
            return false;
        }
        
        // After a drag has started, every further event is taken from the child.
        if (action != MotionEvent.ACTION_DOWN && beingDragged)
        {
            return true;
        }
        
        switch (action)
        {
            case MotionEvent.ACTION_MOVE:
            {
                if (canPull())
                {
                    float x = event.getX();
                    float y = event.getY();
                    
                    float diff = 0;
                    float oppositeDiff = 0;
                    
                    if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_HORIZONTAL)
                    {
                        diff = x - lastPoint.x;
                        oppositeDiff = y - lastPoint.y;
                    }
                    else
                    {
                        diff = y - lastPoint.y;
                        oppositeDiff = x - lastPoint.x;
                    }
                    
                    final float absDiff = Math.abs(diff);
                    
                    // The move must exceed the slop and run more along the axis than across it.
                    // Example with touchSlop 8, vertical: dy=12 and dx=3 starts a drag, while
                    // dy=12 and dx=15 is treated as a cross-axis move and ignored.
                    if (absDiff <= touchSlop || absDiff <= Math.abs(oppositeDiff))
                    {
                        break;
                    }
                    else if (diff >= 1f && canPullFromStart())
                    {
                        lastPoint.x = x;
                        lastPoint.y = y;
                        beingDragged = true;
                        scrollState = ScrollState.ScrollState_FromStart;
                    }
                    else if (diff <= -1f && canPullFromEnd())
                    {
                        lastPoint.x = x;
                        lastPoint.y = y;
                        beingDragged = true;
                        scrollState = ScrollState.ScrollState_FromEnd;
                    }
                }
                
                break;
            }
            
            case MotionEvent.ACTION_DOWN:
            {
                // DOWN only records the start point and returns false, so the child still receives
                // the gesture unless a later MOVE starts a drag.
                if (canPull())
                {
                    lastPoint.x = event.getX();
                    downPoint.x = event.getX();
                    
                    lastPoint.y = event.getY();
                    downPoint.y = event.getY();
                    
                    beingDragged = false;
                }
                
                break;
            }
            default:
                break;
        }
        
        intercepted = beingDragged;
        
        return intercepted;
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // The content frame is resized to the new size, and the layout request is posted so it
        // runs after the current layout pass instead of inside it.
        super.onSizeChanged(w, h, oldw, oldh);
        
        updateSize(w, h);
        
        post(new RequestLayoutRunnable(this));
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        
        boolean handled=false;
        
        // UP or CANCEL ends the drag and animates back to 0; DOWN is not consumed here.
        if(event.getAction()==MotionEvent.ACTION_CANCEL||event.getAction()==MotionEvent.ACTION_UP)
        {
            handled = finishPull();
        }
        else if (event.getAction() != MotionEvent.ACTION_DOWN)
        {
            if (beingDragged)
            {
                lastPoint.x = event.getX();
                lastPoint.y = event.getY();
                // In NOSCROLL mode the drag is still tracked and consumed, but the view does not
                // move.
                if (mode != Mode.NOSCROLL)
                {
                    updateScrollOffset();
                }
                
                handled = true;
            }
            else if (canPull())
            {
                lastPoint.x = event.getX();
                downPoint.x = event.getX();
                
                lastPoint.y = event.getY();
                downPoint.y = event.getY();
                handled = true;
            }
        }
        return handled;
    }
}
