/*
 * Extends Gallery so that taps and mostly vertical drags reach the child items instead of only
 * scrolling the strip. dispatchTouchEvent records the down X; if the up event has exactly the same
 * X, it forwards the up to the child under the finger and never lets Gallery see it.
 * onInterceptTouchEvent measures each move against the down position: past the touch slop, a
 * mostly horizontal drag is claimed by Gallery, and any other drag is fed straight to the child
 * under the point. onTouchEvent drops every event while swipeEnabled is false.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Gallery;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

public class GalleryFlow extends Gallery {
    /**
     * X of the last ACTION_DOWN, compared by exact float equality on ACTION_UP to tell a tap from
     * a drag.
     */
    private float downX = 0f;

    private boolean swipeEnabled = true;

    /**
     * Distance in pixels a pointer must move before a drag counts as a scroll, read from
     * ViewConfiguration in every constructor.
     */
    int touchSlop = 0;

    /**
     * Down position. It is not updated on ACTION_MOVE, so each move is measured from where the
     * gesture started.
     */
    private float mLastMotionX = 0f;
    private float mLastMotionY = 0f;

    public GalleryFlow(Context context)
    {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public GalleryFlow(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public GalleryFlow(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            downX = ev.getX();
        }
        else if (ev.getAction() == MotionEvent.ACTION_UP)
        {
            if (downX == ev.getX())
            {
                // A tap: hand the event to the last child under the touch point
                View view = null;
                // The loop does not break, so when child rectangles overlap, the highest index
                // containing the point wins.
                for (int i = 0; i < getChildCount(); i++)
                {
                    View item = getChildAt(i);
                    Rect rectf = new Rect();
                    if (item != null)
                    {
                        item.getDrawingRect(rectf);
                        // Converts the child's own drawing rectangle into this view's coordinates
                        // so it can be tested against the event position.
                        offsetDescendantRectToMyCoords(item, rectf);
                        if (rectf.contains((int) ev.getX(), (int) ev.getY()))
                        {
                            view = item;
                        }
                    }
                }
                if (view != null)
                {
                    // The event is shifted into the child's coordinate space for dispatch, then
                    // shifted back so callers still see the original coordinates.
                    float offsetX = getScrollX() - view.getLeft();
                    float offsetY = getScrollY() - view.getTop();
                    ev.offsetLocation(offsetX, offsetY);
                    view.dispatchTouchEvent(ev);
                    ev.offsetLocation(-offsetX, -offsetY);
                }
                // The up event is consumed even when no child was hit, so Gallery never receives
                // the up for a tap.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        Logger.d("GalleryFlow", "action=" + action);
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            {
                mLastMotionX = x;
                mLastMotionY = y;
                return false;
            }

            case MotionEvent.ACTION_MOVE:
            {
                final int xDiff = (int) Math.abs(mLastMotionX - x);
                Logger.e("GalleryFlow", "xDiff=" + xDiff);
                // Because xDiff is an integer greater than touchSlop, the horizontal distance is
                // at least 1, so the ratio below never divides by zero.
                if (xDiff > touchSlop)
                {
                    // 活动方向为水平方向时，自身处理
                    Logger.d("GalleryFlow", "Math.abs(mLastMotionY - y)=" + Math.abs(mLastMotionY - y));
                    Logger.d("GalleryFlow", "Math.abs(mLastMotionX - x)=" + Math.abs(mLastMotionX - x));

                    // With a slop of 16, a move of dx=30 and dy=10 gives 0.33, so Gallery takes
                    // the gesture; dx=30 and dy=40 gives 1.33, so the gesture goes to the child
                    // instead.
                    if (((Math.abs(mLastMotionY - y)) / (Math.abs(mLastMotionX - x))) < 1.0f)
                    {

                        // 可以响应其它点的事件
                        super.onInterceptTouchEvent(ev);
                        return true;
                    }

                    else
                    {
                        View view = null;
                        Rect rect = new Rect();
                        for (int i = 0; i < getChildCount(); i++)
                        {
                            View child = getChildAt(i);
                            if (child != null)
                            {
                                child.getDrawingRect(rect);
                                offsetDescendantRectToMyCoords(child, rect);
                                if (rect.contains((int) x, (int) y))
                                {
                                    view = child;
                                    break;
                                }
                            }
                        }
                        if (view != null)
                        {
                            // Unlike the tap path, the event is passed without converting it to
                            // the child's coordinates, and this stops at the first matching child.
                            view.onTouchEvent(ev);
                            return true;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!this.swipeEnabled) return true;

        return super.onTouchEvent(event);
    }
}
