package com.talletia.iptvclient.android.androidsdk.operation.agent.model;

/**
 * The proxy's answer to a version request: code, message and the version data in Base64.
 */
public class VersionInfoResponse extends StatusResponse {

	String data;

	public String getData() {
		return data;
	}
}
