/*
 * LinearLayout that DelSlideListView shifts sideways through a Scroller; its pressed highlight can
 * be switched off during a slide.
 */
package com.zenbevex.useetv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可平滑滾動的LinearLayout，用於列表項側滑
 * 
 */
public class ScrollLinerLayout extends LinearLayout {

	private Scroller scroller;

	private boolean pressable = true;

	public ScrollLinerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller(context);
	}

	private void initScroller(Context context) {
		scroller = new Scroller(context);
	}

	public void abortScroll() {
		if (!scroller.isFinished())
			scroller.abortAnimation();

	}
	
	public void startScrollTo(int dx) {
		// Starts at dx with zero distance, so computeScroll holds the row at offset dx for 50 ms.
		scroller.startScroll(dx, 0, 0, 0, 50);
		invalidate();
	}

	public void setPressable(boolean pressable) {
		this.pressable = pressable;
	}

	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	public void setPressed(boolean pressed) {
		// When the row is not pressable, false is passed, so the row never shows as pressed.
		if (pressable)
			super.setPressed(pressed);
		else
			super.setPressed(pressable);
	}
}
