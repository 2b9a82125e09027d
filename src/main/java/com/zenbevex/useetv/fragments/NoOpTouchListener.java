/*
 * Touch listener created with an AccountInfoMenuClickListener; returning false lets the view and
 * its parents handle each touch as usual.
 */
package com.zenbevex.useetv.fragments;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {

	final AccountInfoMenuClickListener dialogHolder;
	
	NoOpTouchListener(AccountInfoMenuClickListener dialogHolder)
	{
		this.dialogHolder = dialogHolder;
	}

	  @Override
	  public boolean onTouch(View v, MotionEvent event) {
	    // Never consume the touch event.
	    return false;
	  }
}
