/*
 * Returns true for every touch, so the view it is attached to swallows all events.
 */
package com.zenbevex.useetv.voplayer;

import android.view.MotionEvent;
import android.view.View;

class IgnoreTouchListener implements View.OnTouchListener {

	IgnoreTouchListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}

	final VOPlayerFragment fragment;
}
