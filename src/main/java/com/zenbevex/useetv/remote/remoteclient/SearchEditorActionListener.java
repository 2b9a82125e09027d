/*
 * When the soft keyboard's Done action fires, sends the whole input text as an action 5 message.
 * Other actions are only logged. Unlike SendTextClickListener, the text is neither checked for
 * emptiness nor cleared, and returning false leaves default editor handling in place.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final MainActivity activity;
	
	SearchEditorActionListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		Log.d("MainActivity", "keycode: "+actionId);

		if(actionId == EditorInfo.IME_ACTION_DONE){
			String text = this.activity.inputText.getText().toString();
			
			activity.sendActionMessage(1, "action:5;value:"+text);
		}
		return false;
	}

}
