/*
 * Callback object registered with the cloud interface; its Gson is built with HTML escaping off,
 * so characters such as < and > stay literal.
 */
package com.talletia.iptvclient.android.androidsdk.operation.cloud.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.homecloud.HomeCloudInterface;

public class CloudCallback implements HomeCloudInterface.HomeCloudCallBack {
	private Gson gson;

	public CloudCallback() {
		GsonBuilder builder = new GsonBuilder();
		builder.disableHtmlEscaping();
		this.gson = builder.create();
	}
	
}
