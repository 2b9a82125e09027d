/*
 * A two-state switch drawn from three caller-supplied bitmaps. onTouch records the finger position
 * and checked state. onDraw picks the off or on background by comparing currentX with half the on
 * bitmap's width, then draws the slider clamped to the track. setBitmaps must run before the view
 * is drawn or touched, since both paths use the bitmaps without null checks.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WiperSwitch extends View implements View.OnTouchListener {
	private Bitmap onBitmap, offBitmap, sliderBitmap;
	private float downX, currentX;
	private boolean dragging = false, checked = false;
	private OnSwitchChangedListener listener; // 监听器

	public WiperSwitch(Context pContext) {
		super(pContext);
	}

	public WiperSwitch(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setBitmaps(Bitmap pOnBitmap, Bitmap pOffBitmap, Bitmap pSliderBitmap) {
		this.onBitmap = pOnBitmap;
		this.offBitmap = pOffBitmap;
		this.sliderBitmap = pSliderBitmap;
		invalidate();
	}

	public void setOnChangedListener(OnSwitchChangedListener pListener) {
		this.listener = pListener;
	}

	@Override
	protected void onDraw(Canvas pCanvas) {
		super.onDraw(pCanvas);

		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		float x = 0;

		// 抗锯齿
		paint.setAntiAlias(true);
		// on/off像素优化
		paint.setFilterBitmap(true);

		if (this.currentX < (this.onBitmap.getWidth() / 2)) {
			pCanvas.drawBitmap(this.offBitmap, matrix, paint);
		} else {
			pCanvas.drawBitmap(this.onBitmap, matrix, paint);
		}

		if (this.dragging) { // 滑动
			if (currentX >= this.onBitmap.getWidth()) { // 滑到末端
				// While dragging, the slider is centered on the finger: a 40-pixel slider at
				// currentX 100 starts at x 80.
				x = this.onBitmap.getWidth() - this.sliderBitmap.getWidth() / 2;
			} else {
				x = this.currentX - this.sliderBitmap.getWidth() / 2;
			}
		} else { // 点击
			if (this.checked) { // 打开
				x = this.onBitmap.getWidth() - this.sliderBitmap.getWidth();
			} else { // 关闭
				x = 0;
			}
		}

		// Keeps the slider on the track: with a 120-pixel on bitmap and a 40-pixel slider, x is
		// held between 0 and 80.
		if (x < 0) { // 超出左边界
			x = 0;
		} else if (x > this.onBitmap.getWidth() - this.sliderBitmap.getWidth()) {
			x = this.onBitmap.getWidth() - this.sliderBitmap.getWidth();
		}

		pCanvas.drawBitmap(this.sliderBitmap, x, 0, paint);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		switch (pEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A press outside the off bitmap's bounds returns false and starts no drag.
			if (pEvent.getX() > this.offBitmap.getWidth() || pEvent.getY() > this.offBitmap.getHeight()) { // 超出边界
				return false;
			}

			this.dragging = true;
			this.downX = pEvent.getX();
			this.currentX = this.downX;
			break;

		case MotionEvent.ACTION_MOVE:
			this.currentX = pEvent.getX();
			break;

		case MotionEvent.ACTION_UP:
			this.dragging = false;

			// Release settles by position alone: with those sizes, letting go at x 60 or more
			// checks the switch and parks currentX at 80, and below 60 unchecks it at 0; the
			// listener is told either way.
			if (pEvent.getX() >= (this.onBitmap.getWidth() / 2)) {
				this.checked = true;
				this.currentX = this.onBitmap.getWidth() - this.sliderBitmap.getWidth();
			} else {
				this.checked = false;
				this.currentX = 0;
			}

			if (listener != null) {
				this.listener.onSwitchChanged(this, this.checked);
			}

			break;
		}

		invalidate();
		return true;
	}

	/** Told when a drag ends and the switch settles on or off. */
	public interface OnSwitchChangedListener {
		void onSwitchChanged(WiperSwitch wiperSwitch, boolean checked);
	}
}
