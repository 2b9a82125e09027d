/*
 * Touch listener that returns true for every event, so its view consumes all touches.
 */
package com.zenbevex.useetv.voplayer;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

	ConsumeTouchListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}

	final VOPlayerFragment fragment;
}
