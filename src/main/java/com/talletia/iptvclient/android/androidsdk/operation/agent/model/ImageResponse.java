package com.talletia.iptvclient.android.androidsdk.operation.agent.model;

/**
 * The proxy's answer to a token request: code ("none" is success), message, the tokens and their
 * lifetime in seconds. Field names are the JSON keys.
 */
public class ImageResponse extends StatusResponse {

	String access_token;

	String refresh_token;

	String expires_in;

	public String getAccessToken() {
		return access_token;
	}

	public String getRefreshToken() {
		return refresh_token;
	}

	public String getExpiresIn() {
		return expires_in;
	}
}
