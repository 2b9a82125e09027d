package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.response;

/**
 * No setters: channelId and channelName stay null unless filled reflectively.
 */
public class ChannelResponse extends BaseResponse {
	private String channelId;
	private String channelName;

	/**
	 * get the channelId
	 * 
	 * @return the channelId
	 */
	public String getChannelId() {
		return channelId;
	}

	/**
	 * get the channelName
	 * 
	 * @return the channelName
	 */
	public String getChannelName() {
		return channelName;
	}
}
