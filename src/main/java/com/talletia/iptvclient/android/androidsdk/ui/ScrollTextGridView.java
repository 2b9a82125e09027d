/*
 * A GridView that skips its own handling of move events and hands each one directly to the child
 * under the finger, consuming it even when no child is hit. Down, up and other actions use
 * GridView's normal dispatch.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class ScrollTextGridView extends GridView {

	public ScrollTextGridView(Context context) {
		super(context);
	}

	public ScrollTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollTextGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result;

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Move events go straight to the child under the touch point
			View target = null;
			int n = this.getChildCount();
			for (int i = 0; i < n; i++) {
				View curView = this.getChildAt(i);
				Rect frameRect = new Rect();
				if (curView != null) {
					curView.getDrawingRect(frameRect);
					// Drawing rects are in the child's own coordinates; this converts them to the
					// grid's, so they match ev.getX and getY. If children overlap, the last one
					// checked wins.
					this.offsetDescendantRectToMyCoords(curView, frameRect);
					if (frameRect.contains((int) ev.getX(), (int) ev.getY())) {
						target = curView;
					}
				}
			}
			if (target != null)
				target.dispatchTouchEvent(ev);
			result = true;
		} else {
			result = super.dispatchTouchEvent(ev);
		}
		return result;
	}
}
