/*
 * A ScrollView that measures each move against the touch-down point. It checks horizontal travel
 * against the system touch slop, then the ratio of vertical to horizontal travel, and logs both.
 * Every action still reaches ScrollView's own onTouchEvent, so scrolling behaves as in the base
 * class.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

public class ScrollViewEx extends ScrollView {
	/**
	 * Scaled to screen density by ViewConfiguration in every constructor.
	 */
	int touchSlop = 0;

	/**
	 * Updated only on ACTION_DOWN, so move distances are measured from touch-down, not from the
	 * previous move.
	 */
	private float lastX = 0, lastY = 0;

	public ScrollViewEx(Context context) {
		super(context);

		ViewConfiguration configuration = ViewConfiguration
				.get(context);
		this.touchSlop = configuration.getScaledTouchSlop();
	}

	public ScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);

		ViewConfiguration configuration = ViewConfiguration
				.get(context);
		this.touchSlop = configuration.getScaledTouchSlop();
	}

	public ScrollViewEx(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		ViewConfiguration configuration = ViewConfiguration
				.get(context);
		this.touchSlop = configuration.getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction is unmasked, so multi-touch pointer actions that carry a pointer index fall to
		// the default branch.
		int action = event.getAction();
		boolean result;

		float x = event.getX();
		float y = event.getY();

		Logger.debug("ScrollViewEx", "action=" + action);
		switch (action) {
		default:
			result = super.onTouchEvent(event);
			break;
		// ACTION_DOWN: the start point is recorded, and the event is passed to ScrollView.
		case MotionEvent.ACTION_DOWN:
			result = super.onTouchEvent(event);
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			int xDiff = (int) Math.abs(this.lastX - x);

			Logger.error("ScrollViewEx", "xDiff=" + xDiff);
			if (xDiff > this.touchSlop) {
				Logger.debug("ScrollViewEx",
						"Math.abs(mLastMotionY - y)="
								+ Math.abs(this.lastY - y));
				Logger.debug("ScrollViewEx",
						"Math.abs(mLastMotionX - x)="
								+ Math.abs(this.lastX - x));

				// Example with slop 24: down at (100,200) and a move to (130,210) give xDiff 30 >
				// 24 and a ratio of 10/30 ≈ 0.33, a mostly horizontal drag. Either outcome still
				// calls the base handler.
				if (Math.abs(this.lastY - y) / Math.abs(this.lastX - x) < 1.0F) {
					result = super.onTouchEvent(event);
					break;
				}
			}

			result = super.onTouchEvent(event);
			break;

		}

		return result;
	}
}
