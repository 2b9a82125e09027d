/*
 * Draws a one-pixel rectangle around a TextView after the text itself is drawn. The rectangle uses
 * an anti-aliased paint whose colour is set once in each constructor.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带有边框的TextView
 */
public class TextViewWithBoard extends TextView
{

    /**
     * border paint
     */
    private Paint borderPaint = new Paint();

    /**
     * border color
     */
    private int borderColor = Color.BLACK;

    /**
     * constructor
     *
     * @param context Context
     */
    public TextViewWithBoard(Context context)
    {
        // Field initializers run right after this super call, so borderColor is already black when
        // the paint takes it below. Later changes to borderColor never reach the paint.
        super(context);
        // paint init
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
    }

    /**
     * constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public TextViewWithBoard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only this two-argument constructor, the one used when inflating from XML, sets an opaque
        // background colour.
        setBackgroundColor(Color.argb(0xFF, (0x8F), (0x0F), (0x1E)));
        // paint init
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
    }

    /**
     * constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int defStyleAttr
     */
    public TextViewWithBoard(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // paint init
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int width = this.getMeasuredWidth();

        // The lines end at width - 1 and height - 1, so they fall on the last pixel column and row
        // inside the view. They are drawn top, left, right, then bottom.
        canvas.drawLine(0, 0, width - 1, 0, borderPaint);
        canvas.drawLine(0, 0, 0, this.getHeight() - 1, borderPaint);
        canvas.drawLine(width - 1, 0, width - 1, this.getHeight() - 1, borderPaint);
        canvas.drawLine(0, this.getHeight() - 1, width - 1, this.getHeight() - 1, borderPaint);
    }
}
