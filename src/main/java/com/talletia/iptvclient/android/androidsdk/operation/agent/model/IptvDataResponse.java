package com.talletia.iptvclient.android.androidsdk.operation.agent.model;

/**
 * The proxy's answer to a tunnelled portal request: code, the portal's answer and the portal
 * session it ran in. Field names are the JSON keys.
 */
public class IptvDataResponse extends StatusResponse {

	String data;

	String sessionid;

	public String getData() {
		return data;
	}

	public String getSessionId() {
		return sessionid;
	}
}
