/*
 * Starts a connection to the remote on click and shows the screenshot progress text first.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.view.View;

class ConnectClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	ConnectClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// pendingAction 1 marks a connection already started, so repeated clicks don't call
		// connectToRemote again.
		if(1 != this.activity.pendingAction){
			this.activity.infoText.setText(R.string.getting_screenshot);
			activity.connectToRemote();
			this.activity.pendingAction = 1;
		}
	}

}
