/*
 * Forwards a backspace to the remote as an action message when the delete key is released.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class BackspaceKeyListener implements View.OnKeyListener {

	final MainActivity activity;
	
	BackspaceKeyListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		Log.d("MainActivity", "keycode: "+keyCode);

		// Only the release is sent, so one key press gives one backspace. Returning false leaves
		// the key event to the view's own handling.
		if(keyCode == KeyEvent.KEYCODE_DEL && event.getAction() ==  KeyEvent.ACTION_UP){
			activity.sendActionMessage(1, "action:1;value:backspace");
		}
		return false;
	}

}
