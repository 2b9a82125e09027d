/*
 * Runs on a Timer thread 1.5 s after discovery ends with at most one service. It reads the
 * "service" DeviceInfo from the first map in serviceList, posts its IP to touchHandler as message
 * 1004 for display, and sets pendingAction to 2. It then builds a connected DeviceInfo from the
 * last entry's IP with the fixed resolution "1240x690" and passes it to setCurrentDevice. With one
 * service, the first and last entries are the same.
 */
package com.zenbevex.useetv.remote.remoteclient;

import android.os.Message;
import android.util.Log;

import com.zenbevex.useetv.remote.client.DeviceInfo;

import java.util.HashMap;
import java.util.TimerTask;

/**
* Shows the discovered STB IP and connects to the last discovered service.
*/
class StbDiscoveryTask extends TimerTask {

	final MainMessageHandler handler;
	
	StbDiscoveryTask(MainMessageHandler handler){
		this.handler = handler;
	}
	
   @Override
   public void run() {
   		
           Log.d("MainActivity", "service size is " + this.handler.activity.serviceList.size());
           // With an empty list, get(0) throws here, before the size check below is reached.
           DeviceInfo service = (DeviceInfo) ((HashMap) this.handler.activity.serviceList.get(0)).get("service");
           String ip = service.getIp();
           Log.d("MainActivity", "stb ip is " + ip);
           Message msg = new Message();
           msg.what = 1004; // send STBIP to the app
           msg.obj = ip;
           this.handler.activity.touchHandler.sendMessage(msg);
           this.handler.activity.pendingAction = 2;
           if (this.handler.activity.serviceList.size() > 0) {
                   service = (DeviceInfo) ((HashMap) this.handler.activity.serviceList.get(this.handler.activity.serviceList.size() - 1)).get("service");
                   // The last entry needs a non-null service and a non-empty IP; otherwise no
                   // current device is set.
                   if (service != null) {
                           ip = service.getIp();
                           if (ip != null && !ip.isEmpty()) {
                                   Log.d("MainActivity", "stbIP is " + ip);
                                   Log.d("MainActivity", "ip = " + ip + ";resolution=" + "1240x690");
                                   DeviceInfo currentDevice = new DeviceInfo(ip,"1240x690","connected","false");
                                   this.handler.activity.setCurrentDevice(currentDevice);
                           }
                   }
           }
   
   }
}
