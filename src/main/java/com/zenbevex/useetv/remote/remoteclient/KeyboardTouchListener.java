/*
 * Lets the user drag the keyboard layout vertically. A press records the start point, each move
 * repositions the layout through showKeyboard, and a release hides it.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * touch listener for keyboard layout
 *
 */
class KeyboardTouchListener implements View.OnTouchListener {

	final MainActivity activity;
	
	KeyboardTouchListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d("MainActivity", "layoutKeyboard on touch");
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			activity.scrollStartX = event.getX();
			activity.scrollStartY = event.getY();
		}else if(MotionEvent.ACTION_MOVE == event.getAction()){
			activity.scrollEndX = event.getX();
			activity.scrollEndY = event.getY();
			// The new position is the layout's current y plus the vertical distance moved since
			// the press. For example, y 800, start 50 and current 20 give 770.
			activity.showKeyboard((int) (activity.keyboardLayout.getY() + (activity.scrollEndY - activity.scrollStartY)));
		}else if(MotionEvent.ACTION_UP == event.getAction()){
			activity.scrollEndX = event.getX();
			activity.scrollEndY = event.getY();
			activity.hideKeyboard();
		}
		return false;
	}

}
