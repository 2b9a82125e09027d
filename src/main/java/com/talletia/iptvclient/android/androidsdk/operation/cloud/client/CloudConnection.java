/*
 * Holds one process-wide cloud interface, registers the callback object on it at first use, and
 * sends JSON messages to it, each with a fixed numeric code per operation.
 */
package com.talletia.iptvclient.android.androidsdk.operation.cloud.client;

import com.homecloud.HomeCloudInterface;

public class CloudConnection {
	private static HomeCloudInterface cloudInterface;
	private static CloudConnection instance;
	private static CloudCallback cloudCallback;
		
	/**
	 * Lazy singleton: the first call builds the instance and runs init, and later calls return
	 * that same instance.
	 */
	public static CloudConnection getInstance() {
		if (instance == null) {
			instance = new CloudConnection();
		}
		return instance;
	}

	private CloudConnection() {
		init();
	}

	private void init() {
		if (cloudInterface == null) {
			cloudInterface = new HomeCloudInterface();
		}
		if(cloudCallback == null) {
			cloudCallback = new CloudCallback();
		}
		// The callback object is registered before CallBackInit is called; the interface and
		// callback are static, so each is created only once.
		cloudInterface.setCallBackObject(cloudCallback);
		cloudInterface.CallBackInit();
	}

	public int loginByAddr(String ip, int port) {
		return cloudInterface.LoginByAddr(ip, port);
	}

	public void startDownload(String message) {
		cloudInterface.SendMessage(50001, message);
	}

	public void stopDownload(String message) {
		cloudInterface.SendMessage(50004, message);
	}

	public void queryVideoInfo(String message) {
		cloudInterface.SendMessage(50032, message);
	}
	
	public void setNetStatus(String message) {
		cloudInterface.SendMessage(50048, message);
	}

}
