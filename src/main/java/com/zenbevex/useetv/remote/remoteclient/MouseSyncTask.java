/*
 * Timer task that posts message 2 to the service handler, which only logs it. In mode 0 it sends
 * the pointer movement since the previous run as "action:8;value:dx*dy", then moves the start
 * point to the current one so the next run sends only new movement. For example, start (100, 50)
 * and current (130, 40) send 30*-10.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.os.Message;

import com.zenbevex.useetv.remote.client.DeviceInfo;
import com.zenbevex.useetv.remote.client.InputEvent;

import java.util.TimerTask;

class MouseSyncTask extends TimerTask {
	
	final MainActivity activity;
	
	MouseSyncTask(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 2;
		activity.serviceHandler.sendMessage(msg);  
		DeviceInfo device= new DeviceInfo(this.activity.statusMessage,"1240x690","connected","false");
		InputEvent event = new InputEvent(device,1,5);
		if(0 == this.activity.currentMode){
			int deltaX = this.activity.currentX - this.activity.startX;
			int deltaY = this.activity.currentY - this.activity.startY;
			this.activity.sendActionMessage(1, "action:8;value:"+deltaX+"*"+deltaY);
			this.activity.startX = this.activity.currentX;
			this.activity.startY = this.activity.currentY;
			
		}
	}

}
