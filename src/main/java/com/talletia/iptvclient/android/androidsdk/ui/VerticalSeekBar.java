/*
 * A seek bar laid out from bottom to top. AbsSeekBar still draws and sizes a horizontal bar: this
 * class rotates the canvas, swaps width and height, and maps touches and D-pad keys onto the
 * rotated axis itself. Touches go through updateProgress, which turns the vertical position into a
 * progress value. The tracking listener is told when a drag starts and when it stops or is
 * cancelled.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;

public class VerticalSeekBar
    extends AbsSeekBar
{
    private SeekBarTrackingListener listener;

    private Drawable thumb;

    private int viewHeight;

    private int viewWidth;

    /**
     * Progress is measured upward from the bottom padding edge. With height 200 and 10 px padding
     * at top and bottom, the usable span is 180. A touch at y=100 gives (200-10-100)/180 = 0.5, so
     * with max 100 the progress is 50. A touch at y=195 clamps to 0, and one at y=5 clamps to max.
     */
    private void updateProgress(MotionEvent event)
    {
        int height = getHeight();
        int availableHeight = height - getPaddingBottom() - getPaddingTop();
        int y = (int) event.getY();
        float scale;
        if (y > height - getPaddingBottom())
        {
            scale = 0;
        }
        else if (y < getPaddingTop())
        {
            scale = 1;
        }
        else
        {
            scale = (float) (height - getPaddingBottom() - y) / availableHeight;
        }
        int range = getMax();
        int progress = (int) (scale * range);
        setProgress(progress);
    }

    private void requestParentNoIntercept()
    {
        if (getParent() != null)
        {
            // Stops parent containers, such as scrolling lists, from taking over the gesture while
            // the thumb is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    void notifyTrackingStart()
    {
        if (listener != null)
        {
            listener.onStartTracking(this);
        }
    }

    void notifyTrackingStop()
    {
        if (listener != null)
            listener.onStopTracking(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int keyCode;
        boolean ret = false;

        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // Arrow keys are rotated a quarter turn, so up and down act as AbsSeekBar's right and
            // left and raise or lower progress. A fresh down event carrying the new code is
            // dispatched to this view. Events that are not key-down return false, unhandled.
            switch (event.getKeyCode())
            {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    keyCode = KeyEvent.KEYCODE_DPAD_UP;
                    break;
                default:
                    keyCode = event.getKeyCode();
                    break;
            }

            KeyEvent drawEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            ret = drawEvent.dispatch(this);

        }

        return ret;
    }

    @Override
    protected void onDraw(Canvas c)
    {
        // Rotating by -90 and then translating by -viewHeight maps the bar's start (x=0) to the
        // bottom of the view and x=viewHeight to the top. This matches updateProgress, which puts
        // zero at the bottom.
        c.rotate(-90);
        c.translate(-viewHeight, 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Takes the sizes from the specs as they are, whatever the mode, without asking the
        // superclass. viewHeight feeds the translation in onDraw.
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Width and height are passed swapped, so the superclass sizes its track along the
        // vertical length that the rotated drawing uses.
        super.onSizeChanged(h, w, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isEnabled())
        {
            return false;
        }

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                notifyTrackingStart();
                updateProgress(event);
                break;

            case MotionEvent.ACTION_MOVE:
                updateProgress(event);
                requestParentNoIntercept();
                break;
            case MotionEvent.ACTION_CANCEL:
                notifyTrackingStop();
                setPressed(false);
                break;
            case MotionEvent.ACTION_UP:
                updateProgress(event);
                notifyTrackingStop();
                setPressed(false);
                break;
        }

        // While the view is enabled, every touch event is consumed, including actions not listed
        // above.
        return true;
    }

    @Override
    public void setThumb(Drawable thumb)
    {
        this.thumb = thumb;
        super.setThumb(thumb);
    }

    public VerticalSeekBar(Context context)
    {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
