/*
 * Forwards every touch on the player to handlePlayerTouch, whose return value decides whether the
 * event is consumed.
 */
package com.zenbevex.useetv.voplayer;

import android.view.MotionEvent;
import android.view.View;

class PlayerTouchListener implements View.OnTouchListener {
	final VOPlayerFragment fragment;

	PlayerTouchListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		return fragment.handlePlayerTouch(motionevent);
	}
}
