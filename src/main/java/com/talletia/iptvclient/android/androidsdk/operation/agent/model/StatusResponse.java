package com.talletia.iptvclient.android.androidsdk.operation.agent.model;

/**
 * BEAN for get response,which contain status code and message.
 * 
 * <p>Use type {@code com.talletia.androidsdk.parser.ResponseParser} to parse it.
 */
public class StatusResponse {

	/**
	 * "none" means success; "invalid_token" makes callers refresh the token.
	 */
	String code;
	
	String message;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
