package com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.response;

import java.util.List;

/**
 * No setters or initializers: fields can be filled only by reflection, such as Gson, and each
 * stays null when absent. Getters return the stored lists themselves.
 */
public class ListResponse extends BaseResponse {
	private List<String> ids;
	private List<String> names;
	private List<String> urls;
	private List<String> tags;
	private List<String> extras;
	private List<String> flags;
	private String status;
	

	/**
	 * @return the ids
	 */
	public List<String> getIds() {
		return ids;
	}

	/**
	 * @return the names
	 */
	public List<String> getNames() {
		return names;
	}

	/**
	 * @return the urls
	 */
	public List<String> getUrls() {
		return urls;
	}

	/**
	 * @return the tag
	 */
	public List<String> getTags() {
		return tags;
	}

	/**
	 * @return the extra
	 */
	public List<String> getExtras() {
		return extras;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the flags
	 */
	public List<String> getFlags() {
		return flags;
	}
}
