/*
 * Holds another set of text values with pass-through getters and setters; every field starts as
 * null. The one exception to plain storing is setEmgInfo, which ignores null so that an earlier
 * non-null value survives a later null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG80Rsp {
	String returncode;
	String errormsg;
	String iemg;
	/**
	 * Declared as a String rather than as the EmgInfo bean of this package; this class does no
	 * conversion between the two.
	 */
	String EmgInfo;
	String serterminalno;
	String seripaddress;
	String serport;
	String AuthStr;
	public String getAuthStr() {
		return AuthStr;
	}
	public String getEmgInfo() {
		return EmgInfo;
	}
	public String getErrormsg() {
		return errormsg;
	}
	public String getIemg() {
		return iemg;
	}
	public String getReturncode() {
		return returncode;
	}
	public String getSeripaddress() {
		return seripaddress;
	}
	public String getSerport() {
		return serport;
	}
	public String getSerterminalno() {
		return serterminalno;
	}
	public void setAuthStr(String authStr) {
		AuthStr = authStr;
	}
	public void setEmgInfo(String emgInfo) {
		// Null is skipped rather than stored: setEmgInfo("a") followed by setEmgInfo(null) leaves
		// getEmgInfo() returning "a", while an empty string is still stored.
		if(emgInfo!=null)
			EmgInfo = emgInfo;
	}
	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}
	public void setIemg(String iemg) {
		this.iemg = iemg;
	}
	public void setReturncode(String returncode) {
		this.returncode = returncode;
	}
	public void setSeripaddress(String seripaddress) {
		this.seripaddress = seripaddress;
	}
	public void setSerport(String serport) {
		this.serport = serport;
	}
	public void setSerterminalno(String serterminalno) {
		this.serterminalno = serterminalno;
	}
}
