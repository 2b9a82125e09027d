package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.response;

/**
 * No setters: code and message stay null unless filled reflectively.
 */
public class ProgramResponse extends BaseResponse {
	private String code;
	private String message;

	/**
	 * the code
	 * 
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * the message
	 * 
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
}
