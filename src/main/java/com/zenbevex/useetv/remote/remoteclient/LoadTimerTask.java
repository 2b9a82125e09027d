/*
 * Timer task that opens the main activity when it fires, on the Timer's thread.
 */
package com.zenbevex.useetv.remote.remoteclient;

import java.util.TimerTask;

class LoadTimerTask extends TimerTask {

    final LoadActivity activity;
	
	LoadTimerTask(LoadActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.openMainActivity();
	}

}
