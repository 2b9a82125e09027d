/*
 * Request reporting the current network status string under the command "setcurnetstatus".
 */
package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request;

public class SetNetStatus extends CloudMessage {
	@SuppressWarnings("unused")
	private String status;

	public SetNetStatus(){
		setCommand("setcurnetstatus");
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
}
