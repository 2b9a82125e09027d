/*
 * On a touch down over one of three menu items, selects that item, deselects the other two, sets
 * currentMode to 0, 1 or 2, and slides the side bar closed. Mode 0 shows the eye cursor, and
 * MouseSyncTask sends pointer movement only in this mode. Mode 1 sets the gamepad image but hides
 * the cursor, and mode 2 leaves the cursor image unchanged. A down on any other view only logs the
 * touch area size.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * handle the touch event for the menu items
 *
 */
class TabTouchListener implements View.OnTouchListener {
	final MainActivity activity;
	
	TabTouchListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.d("MainActivity", "onItemTouchListener: " + v + ";action:" +event.getAction());
		if (MotionEvent.ACTION_DOWN == event.getAction()) {
			
			
			
			if(this.activity.menuItemOne == v ){
				
				this.activity.menuItemOne.setSelected(true);
				this.activity.menuItemTwo.setSelected(false);
				this.activity.menuItemThree.setSelected(false);
				this.activity.currentMode = 0;
				this.activity.cursorImage.setImageResource(R.drawable.eye);
				new SlideAnimationTask(activity).execute(-120, 1);
			}
			else if(this.activity.menuItemTwo == v ){
				
				this.activity.menuItemOne.setSelected(false);
				this.activity.menuItemTwo.setSelected(true);
				this.activity.menuItemThree.setSelected(false);
				
				this.activity.currentMode = 1;
				
				this.activity.cursorImage.setImageResource(R.drawable.gamepad);
				this.activity.cursorImage.setVisibility(View.INVISIBLE);
			
				new SlideAnimationTask(activity).execute(-120, 1);
				
				
			}
			else if(this.activity.menuItemThree == v ){
				
				this.activity.menuItemOne.setSelected(false);
				this.activity.menuItemTwo.setSelected(false);
				this.activity.menuItemThree.setSelected(true);
				this.activity.currentMode = 2;
				
				new SlideAnimationTask(activity).execute(-120, 1);
			}
			Log.d("MainActivity", "touch area: "+this.activity.touchArea.getWidth()+"*"+this.activity.touchArea.getHeight());
			
		}
		// Returning false leaves the event unconsumed.
		return false;
	}

}
