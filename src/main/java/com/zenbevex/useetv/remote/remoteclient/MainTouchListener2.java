/*
 * Handles touches on the side bar and its icons. While the side bar is open (inSlideMode), a
 * release slides it shut and every other event is consumed. Otherwise each icon acts on release:
 * ok sends back, volume up sends home, volume down sends menu, the back icon toggles a search
 * mode, and the home icon toggles the side bar. Events on any other view hide the keyboard layout.
 * The method returns true only for non-release events in slide mode.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

/**
 * handle the touch event from the side bar menu
 *
 */
class MainTouchListener2 implements View.OnTouchListener {
	
	final MainActivity activity;
	
	MainTouchListener2(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Log.d("MainActivity", "onTouch:" + event.getAction()+"; view is "+view );
		int currX = (int) event.getX();
		int currY = (int) event.getY();
		boolean isValid = false;
		if (this.activity.inSlideMode) {
			Log.d("MainActivity", "onTouch:" + event.getAction() );
			if (MotionEvent.ACTION_UP == event.getAction()) {
				// A step of -120 with flag 1 slides the bar back to margin 0, and the task then
				// clears inSlideMode.
				new SlideAnimationTask(activity).execute(-120, 1);

				isValid = false; //will not spand the touch event
			} else {
				isValid = true;
			}
		}else{
			// The status text also opens the service list on release, but only when discovery
			// produced more than one result.
			if(this.activity.statusText == view &&MotionEvent.ACTION_UP == event.getAction() && this.activity.discoveryThread.getResults().size() > 1  ){
				this.activity.showServiceList();
			}
		
		if (this.activity.okIcon == view) {
			if(MotionEvent.ACTION_UP == event.getAction()){
				this.activity.sendActionMessage(1, "action:1;value:back");
			}
			
		}
		
		else if (this.activity.volumeUpIcon == view) {
			if (MotionEvent.ACTION_UP == event.getAction()) {
				this.activity.sendActionMessage(1, "action:1;value:home");
			}
		} else if (this.activity.volumeDownIcon == view) {
			if (MotionEvent.ACTION_UP == event. getAction()) {
				this.activity.sendActionMessage(1, "action:1;value:menu");
			}
		}
		else if (this.activity.backIcon == view) {
			
			// The input method manager is fetched for every event on the back icon, before the
			// action is checked.
			InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			boolean isOpen = imm.isActive();

			// connectedFlag tracks the search mode here. The first release hides the number layer,
			// shows the search panel, sends action 4 and forces the soft keyboard open on
			// inputText. The next release reverses this, sends action 7, clears the text and hides
			// the soft keyboard.
			if (MotionEvent.ACTION_UP == event.getAction()&& !this.activity.connectedFlag) {
				 
				this.activity.numberLayer.setVisibility(View.INVISIBLE);
				this.activity.searchPanel.setVisibility(View.VISIBLE);
				this.activity.backIcon.setBackgroundResource(R.drawable.exit_through);
				
				this.activity.sendActionMessage(1, "action:4;value:0");
				this.activity.connectedFlag = true;
				
				this.activity.inputText.requestFocus();
				imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);

			} else if (MotionEvent.ACTION_UP == event.getAction()&& this.activity.connectedFlag) {
				this.activity.numberLayer.setVisibility(View.VISIBLE);
				this.activity.searchPanel.setVisibility(View.INVISIBLE);
				this.activity.backIcon.setBackgroundResource(R.drawable.exit);
				
				this.activity.sendActionMessage(1, "action:7;value:0");
				this.activity.connectedFlag = false; 
				this.activity.inputText.setText("");
				this.activity.inputText.clearFocus();
				
				imm.hideSoftInputFromWindow(this.activity.inputText.getWindowToken(),
	                    0);
			}
		} else if (this.activity.homeIcon == view) {
			if (MotionEvent.ACTION_UP == event.getAction()) {
				RelativeLayout.LayoutParams layparam = (RelativeLayout.LayoutParams) this.activity.slideLayer.getLayoutParams();
				int currLeft = layparam.leftMargin;
				// A margin at or beyond slideThreshold means the bar is open, so it slides closed.
				// Otherwise it slides open with step 120 and flag 0, which sets inSlideMode.
				if (currLeft >= this.activity.slideThreshold) {
					new SlideAnimationTask(activity).execute(-120, 1);
				} else {
					new SlideAnimationTask(activity).execute(120, 0);
				}
			}
			// Runs for every event on the home icon, not only the release.
			this.activity.hideKeyboard();

		} else {
			if (this.activity.inSlideMode && MotionEvent.ACTION_UP == event.getAction()) {
				new SlideAnimationTask(activity).execute(-120, 1);
				isValid = false; // will not spand the touch event
			}
			this.activity.hideKeyboard();
		}
		// Outside slide mode the touch is never consumed.
		isValid = false; // will not spand the touch event
		}
		
		return isValid;
	}

}
