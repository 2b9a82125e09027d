/*
 * Logs touches on the view it is attached to and returns false, so the touch is never consumed.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class LeftTouchListener implements View.OnTouchListener {

	final MainActivity activity;
	
	LeftTouchListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d("MainActivity", "onLeftTouchListener: "+v);
		return false;
	}

}
