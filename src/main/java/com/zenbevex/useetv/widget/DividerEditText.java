/*
 * EditText that draws a white 3 pixel line just under the baseline of every text line except the
 * last, which puts a divider between each pair of lines.
 */
package com.zenbevex.useetv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框，在每两行之间画一条分隔线
 * 
 */
public class DividerEditText extends EditText {
	private Paint dividerPaint;
	private Rect bounds;

	public DividerEditText(Context context) {
		super(context);
		initPaint();
	}

	public DividerEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public DividerEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	/**
	 * The Paint and Rect are created once here and reused by onDraw on every redraw.
	 */
	private void initPaint() {
		// 存放需要画的直线的位置的矩形
		bounds = new Rect();

		// 新建一个画笔，用于画直线
		dividerPaint = new Paint();
		dividerPaint.setStyle(Paint.Style.STROKE);
		dividerPaint.setColor(Color.WHITE);
		dividerPaint.setStrokeWidth(3.0f);
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int lines = getLineCount();
		Rect r = bounds;
		Paint p = dividerPaint;
		int baseline;
		// getLineBounds fills r with the line's extent and returns its baseline; three lines draw
		// two dividers, for i 0 and 1.
		for (int i = 0; i < lines - 1; i++) {
			baseline = getLineBounds(i, r);
			canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, p);
		}
	}
}
