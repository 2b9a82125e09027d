/*
 * Receives messages from background work. Codes 5 and 6 carry a string that is logged, and 263
 * carries the discovery results. Any other code, including the 2 posted by MouseSyncTask, is only
 * logged by number.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

/**
 * handlers for messages sended from asynchronous task
 *
 */
class ServiceMessageHandler extends Handler {

	 final MainActivity activity;
	
	ServiceMessageHandler(MainActivity activity){
		this.activity = activity;
	}
	
     @Override
     public void handleMessage(Message msg) {
             Log.d("MainActivity", "handle msg: " + msg.what);
             super.handleMessage(msg);
             switch (msg.what) {
             case 5:
                     String info = (String) msg.obj;
                     Log.i("MainActivity", info);
                     break;
             case 6:

                     info = (String) msg.obj;
                     Log.i("MainActivity", info);
                     break;

             case 263: // Discovery terminée
                     // serviceList is replaced before 1003 is posted, because MainMessageHandler
                     // and StbDiscoveryTask read it while handling that message. A null result
                     // leaves the list, the worker and the UI untouched.
                     if (msg.obj != null) {

                             this.activity.serviceList = (List) msg.obj;                             
                             this.activity.touchHandler.sendEmptyMessage(1003);
                             this.activity.eventWorker.running = false;
                     }

                     break;
             }

     }
     
}
