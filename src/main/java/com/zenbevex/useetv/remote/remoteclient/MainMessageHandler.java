/*
 * Turns numbered messages into UI changes on the thread of the looper it was created on. These are
 * hiding the direction indicator, placing the cursor image, reacting to finished discovery,
 * showing status text, starting a connection, and sending the touch area size to the remote.
 * ServiceMessageHandler stores the discovery results and posts 1003 here. StbDiscoveryTask and
 * StbIpConnectTask post 1004 back to show an address.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * handlers for messages sended from asynchronous task
 */
class MainMessageHandler extends Handler {

		final MainActivity activity;
		
		MainMessageHandler(MainActivity activity){
			this.activity = activity;
		}
		
        @Override
        public void handleMessage(Message msg) {
                // process incoming messages here
                Log.d("MainActivity", "mHandler: " + msg.what);
                RelativeLayout.LayoutParams layout = null;
                switch (msg.what) {

                case 1000:
                        this.activity.directionIndicator.setVisibility(View.GONE);
                        break;
                        
                case 1001: // show cursor

                        layout = (RelativeLayout.LayoutParams) this.activity.cursorImage.getLayoutParams();
                        // Margins centre the cursor image on the point in arg1 and arg2. For
                        // example, point (300, 200) with a 40x40 image gives left 280 and top 180.
                        layout.leftMargin = msg.arg1 - (this.activity.cursorImage.getWidth() / 2);
                        layout.topMargin = msg.arg2 - (this.activity.cursorImage.getHeight() / 2);
                        layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        Log.d("MainActivity", "mHandler: "+layout.leftMargin+"??"+layout.topMargin);
                        this.activity.cursorImage.setLayoutParams(layout);
                        break;
                case 1002: // init the cursor at the center of the screen

                        layout = (RelativeLayout.LayoutParams) this.activity.cursorImage.getLayoutParams();
                        // Same centring, but around the middle of the touch area. A 1000x600 area
                        // with a 40x40 cursor gives left 480 and top 280.
                        layout.leftMargin = this.activity.touchArea.getWidth() / 2 - (this.activity.cursorImage.getWidth() / 2);
                        layout.topMargin = this.activity.touchArea.getHeight() / 2 - (this.activity.cursorImage.getHeight() / 2);
                        this.activity.cursorImage.setLayoutParams(layout);
                        break;
                case 1003: // discovery finished: let the user choose a service or connect to the found STB

                        // Clearing connectionStarted lets case 1005 start a connection again.
                        this.activity.eventWorker.running = false;
                        this.activity.connectionStarted = false;
                        // With more than one service the user picks one from the list. With zero
                        // or one, a StbDiscoveryTask runs 1500 ms later on a Timer thread and
                        // reads serviceList itself.
                        if (this.activity.serviceList.size() > 1) {
                                this.activity.showServiceList();
                        } else {
                                java.util.Timer timer = new java.util.Timer();
                                timer.schedule(new StbDiscoveryTask(this), 1500);
                                Log.d("MainActivity", "");
                        }
                        break;

                case 1004: // show the STB IP

                        // statusMessage is kept because MouseSyncTask also reads it as the device
                        // address.
                        this.activity.statusMessage = (String) msg.obj;
                        this.activity.infoText.setText(this.activity.statusMessage);
                        break;
                case 1005:
                        // Skips the connect while one is already started.
                        if (!this.activity.connectionStarted) {
                                this.activity.connectToRemote();
                        }
                        break;
                case 1006:
                        // Sends the touch area size as width*height, e.g.
                        // "action:0;value:1000*600".
                        this.activity.sendActionMessage(1, "action:0;value:" + this.activity.touchArea.getWidth() + "*" + this.activity.touchArea.getHeight());
                        break;
                }
                
        }
        
}
