/*
 * Timer task for a service the user picked. It posts selectedService to touchHandler as message
 * 1004 so it is shown, even when it is null or empty. Only for a non-empty value does it build a
 * connected DeviceInfo with resolution "1240x690" and pass it to setCurrentDevice.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.os.Message;
import android.util.Log;

import com.zenbevex.useetv.remote.client.DeviceInfo;

import java.util.TimerTask;

class StbIpConnectTask extends TimerTask {

	final MainActivity activity;
	
	StbIpConnectTask(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		String ip = this.activity.selectedService;
		
		// show the STB IP in the app window
		Log.d("MainActivity", "stb ip is " + ip);
		Message msg = new Message();
		msg.what = 1004;
		msg.obj = ip;
		this.activity.touchHandler.sendMessage(msg);
		
		if (ip != null && !ip.isEmpty()) {
			Log.d("MainActivity", "ip = " + ip + ";resolution=" + "1240x690");
			DeviceInfo currentDevice = new DeviceInfo(ip,"1240x690","connected","false");
			this.activity.setCurrentDevice(currentDevice);			
		}
	}

}
