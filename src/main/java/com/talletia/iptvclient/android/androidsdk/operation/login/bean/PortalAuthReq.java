/*
 * Plain holder for portal authentication values: user ID, user token, STB ID, terminal flag,
 * terminal OS type and domain. It extends nothing and has no behaviour beyond its getters and
 * setters.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class PortalAuthReq 
{
	/**
	 * All six fields start as empty strings rather than null, so a getter returns null only after
	 * its setter was given null.
	 */
	private String UserID = "";
    private String UserToken = "";
    private String STBID = "";
    private String TerminalFlag = "";
    private String TerminalOsType = "";
    private String domain = "";
	public String getDomain() {
		return domain;
	}
	public String getSTBID() {
		return STBID;
	}
	public String getTerminalFlag() {
		return TerminalFlag;
	}
	public String getTerminalOsType() {
		return TerminalOsType;
	}
	public String getUserID() {
		return UserID;
	}
	public String getUserToken() {
		return UserToken;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setSTBID(String sTBID) {
		STBID = sTBID;
	}
	public void setTerminalFlag(String terminalFlag) {
		TerminalFlag = terminalFlag;
	}
	public void setTerminalOsType(String terminalOsType) {
		TerminalOsType = terminalOsType;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public void setUserToken(String userToken) {
		UserToken = userToken;
	}
    
}
