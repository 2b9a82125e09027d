/*
 * Turns messages into long-press timer control on the activity: 0 starts the timer and 1 cancels
 * it. Any other code is only logged. The timer calls run on this handler's looper thread rather
 * than on the sender's thread.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * handlers for messages sended from asynchronous task
 *
 */
class PanelMessageHandler extends Handler {

	final MainActivity activity;
	
	PanelMessageHandler(MainActivity activity){
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {

            Log.d("MainActivity", "handle msg: " + msg.what);
            super.handleMessage(msg);
            switch (msg.what) {
            case 0:

                    this.activity.startLongPressTimer();
                    break;

            case 1:

                    this.activity.cancelLongPressTimer();
                    break;


            }

    }

}
