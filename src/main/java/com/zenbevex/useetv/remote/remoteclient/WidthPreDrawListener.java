/*
 * Before a draw, sizes the slide layer to the display width and records the service list
 * container's width as slideThreshold. That value is the open position used by the slide animation
 * and the home icon.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class WidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final MainActivity activity;
	
	WidthPreDrawListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onPreDraw() {
		// scrolling is set after the first pass, so the sizing runs once while the flag stays
		// true. Returning true lets the draw continue.
		if(!this.activity.scrolling){
			this.activity.maxLeftMargin = this.activity.getWindowManager().getDefaultDisplay().getWidth();
			RelativeLayout.LayoutParams layparam = (RelativeLayout.LayoutParams) this.activity.slideLayer.getLayoutParams();
			layparam.width = this.activity.maxLeftMargin ;
			this.activity.slideLayer.setLayoutParams(layparam);
			this.activity.slideThreshold = this.activity.serviceListContainer.getWidth();
			Log.v("MainActivity", "MAX_WIDTH="+this.activity.slideThreshold+"width="+this.activity.maxLeftMargin);
			this.activity.scrolling = true;
		}
		return true;
	}

}
