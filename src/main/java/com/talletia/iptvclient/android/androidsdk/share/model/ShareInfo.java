package com.talletia.iptvclient.android.androidsdk.share.model;

/**
 * Plain holder of a share entry's id, name and url. Fields are package-private and not checked.
 */
public class ShareInfo {
    String id;
	String name;
	String url;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
}
