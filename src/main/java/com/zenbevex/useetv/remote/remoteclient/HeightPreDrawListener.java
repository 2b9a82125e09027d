/*
 * Before a draw, pushes the keyboard layout just below the screen and stores its size on the
 * activity. The top margin is set to the display height, and the bottom margin to the negative of
 * the layout's height.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class HeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener  {

	final MainActivity activity;
	
	HeightPreDrawListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onPreDraw() {
		// Runs only while the keyboard is hidden and wifiAvailable is true. Clearing that flag
		// below makes the measurement happen once each time the flag is set. Returning true lets
		// the draw go on.
		if(!this.activity.keyboardVisible && true == this.activity.wifiAvailable){
			RelativeLayout.LayoutParams layoyutParm = (RelativeLayout.LayoutParams) this.activity.keyboardLayout.getLayoutParams();

			this.activity.baseTopMargin = this.activity.getWindowManager().getDefaultDisplay().getHeight();
			Log.d("MainActivity", "window_height: "+activity.baseTopMargin+"; height: "+this.activity.keyboardLayout.getHeight());
			this.activity.keyboardHeight = this.activity.keyboardLayout.getHeight();
			layoyutParm.topMargin = this.activity.baseTopMargin;

			layoyutParm.bottomMargin = 0 - this.activity.keyboardLayout.getHeight();
			this.activity.wifiAvailable = false;
		}
		return true;
	}

}
