/*
 * Holds a flat set of text values: every field is a String with one getter and one setter that
 * copy it in or out with no parsing, checking or defaulting. No field has an initializer, so each
 * reads as null until its setter runs, and setters accept null or empty strings alike. The fields
 * are package-private, so code in the same package can also read or write them directly, bypassing
 * the accessors. No call order is required; a later setter call simply replaces the earlier value.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG75Rsp {

	/**
	 * ReturnCode is kept as text, so any check of it is a string comparison rather than a numeric
	 * one; "0" and "00" count as different values here.
	 */
	String ReturnCode;
	String STBID;
	String ServiceCode;
	String UserName;
	String StbMac;
	String Definition;
	String UserIP;
	String UserID;
	String VendorID;
	String ServNodeID;
	String EpgServerIP;
	String UserStatus;
	String RateID;
	String LimitLevel;
	/**
	 * Stored exactly as received, like every other field; nothing here masks or transforms it.
	 */
	String LimitPwd;
	String SkinType;
	String ServNodeIP;
	String UserLiveType;
	String CreditLimit;
	String TradeID;
	String TeamID;
	String VcdnID;
	String AreaNO;
	String BoCode;
	String CityCode;
	String CommunityCode;
	String CurChannel;
	String TerminalNo;
	/**
	 * IsSupportLock and IsLocked are text flags, and any string is stored, so whoever reads them
	 * decides which values count as true.
	 */
	String IsSupportLock;
	String IsLocked;
	String FatherUserID;
	String ErrorMsg;
	String DefaultLang;
	String ResoID;
	String StypeUrl;
	String UserToken;
	/**
	 * TokenExpiredTime, PreviewMsecond and LoginDate stay unparsed; turning them into numbers or
	 * times, and handling text that does not parse, is not done in this class.
	 */
	String TokenExpiredTime;
	String PreviewMsecond;
	String NpvrStamp;
	String LoginDate;
	String ServNodeType;
	/**
	 * ServNodePort is text too, so a caller needing an int must parse it and handle a null or
	 * non-numeric value.
	 */
	String ServNodePort;
	/**
	 * This field starts with a lower-case letter, yet its accessors are named getIsUTCTime and
	 * setIsUTCTime.
	 */
	String isUTCTime;
	String bandwidth;
	String privatesetting;
	String blocktitlelevel;

	/**
	 * Accessors for dtvaccount, iplimitflag and paymode keep the lower-case spelling right after
	 * get/set (getdtvaccount, setpaymode), so anything that finds accessors by name must use these
	 * exact names.
	 */
	String dtvaccount;
	String iplimitflag;
	String paymode;
	String ChannelSwitchmode;

	/**
	 * Getters return the stored reference unchanged; an unset field reads as null, never as an
	 * empty string.
	 */
	public String getAreaNO() {
		return AreaNO;
	}

	public String getBandwidth() {
		return bandwidth;
	}

	public String getBlocktitlelevel() {
		return blocktitlelevel;
	}

	public String getBoCode() {
		return BoCode;
	}

	public String getChannelSwitchmode(){
		return ChannelSwitchmode;
	}

	public String getCityCode() {
		return CityCode;
	}

	public String getCommunityCode() {
		return CommunityCode;
	}

	public String getCreditLimit() {
		return CreditLimit;
	}

	public String getCurChannel() {
		return CurChannel;
	}

	public String getDefaultLang() {
		return DefaultLang;
	}

	public String getDefinition() {
		return Definition;
	}

	public String getEpgServerIP() {
		return EpgServerIP;
	}

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public String getFatherUserID() {
		return FatherUserID;
	}

	public String getIsLocked() {
		return IsLocked;
	}

	public String getIsSupportLock() {
		return IsSupportLock;
	}

	public String getIsUTCTime() {
		return isUTCTime;
	}

	public String getLimitLevel() {
		return LimitLevel;
	}

	public String getLimitPwd() {
		return LimitPwd;
	}

	public String getLoginDate() {
		return LoginDate;
	}

	public String getNpvrStamp() {
		return NpvrStamp;
	}

	public String getPreviewMsecond() {
		return PreviewMsecond;
	}

	public String getPrivatesetting() {
		return privatesetting;
	}

	public String getRateID() {
		return RateID;
	}

	public String getResoID() {
		return ResoID;
	}

	public String getReturnCode() {
		return ReturnCode;
	}

	public String getSTBID() {
		return STBID;
	}

	public String getServNodeID() {
		return ServNodeID;
	}

	public String getServNodeIP() {
		return ServNodeIP;
	}

	public String getServNodePort() {
		return ServNodePort;
	}

	public String getServNodeType() {
		return ServNodeType;
	}

	public String getServiceCode() {
		return ServiceCode;
	}

	public String getSkinType() {
		return SkinType;
	}

	public String getStbMac() {
		return StbMac;
	}

	public String getStypeUrl() {
		return StypeUrl;
	}

	public String getTeamID() {
		return TeamID;
	}

	public String getTerminalNo() {
		return TerminalNo;
	}

	public String getTokenExpiredTime() {
		return TokenExpiredTime;
	}

	public String getTradeID() {
		return TradeID;
	}

	public String getUserID() {
		return UserID;
	}

	public String getUserIP() {
		return UserIP;
	}

	public String getUserLiveType() {
		return UserLiveType;
	}

	public String getUserName() {
		return UserName;
	}

	public String getUserStatus() {
		return UserStatus;
	}

	public String getUserToken() {
		return UserToken;
	}

	public String getVcdnID() {
		return VcdnID;
	}

	public String getVendorID() {
		return VendorID;
	}

	public String getdtvaccount() {
		return dtvaccount;
	}

	public String getiplimitflag() {
		return iplimitflag;
	}

	public String getpaymode() {
		return paymode;
	}

	/**
	 * For upper-case fields such as AreaNO, the lower-case parameter name differs from the field,
	 * so a bare assignment reaches the field.
	 */
	public void setAreaNO(String areaNO) {
		AreaNO = areaNO;
	}

	public void setBandwidth(String bandwidth) {
		// Field and parameter share a name here, so this. is required; a bare bandwidth =
		// bandwidth would assign the parameter to itself and leave the field null.
		this.bandwidth = bandwidth;
	}

	public void setBlocktitlelevel(String blocktitlelevel) {
		this.blocktitlelevel = blocktitlelevel;
	}

	public void setBoCode(String boCode) {
		BoCode = boCode;
	}

	public void setChannelSwitchmode(String channelSwitchmode){
		ChannelSwitchmode = channelSwitchmode;
	}

	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}

	public void setCommunityCode(String communityCode) {
		CommunityCode = communityCode;
	}

	public void setCreditLimit(String creditLimit) {
		CreditLimit = creditLimit;
	}

	public void setCurChannel(String curChannel) {
		CurChannel = curChannel;
	}

	public void setDefaultLang(String defaultLang) {
		DefaultLang = defaultLang;
	}

	public void setDefinition(String definition) {
		Definition = definition;
	}

	public void setEpgServerIP(String epgServerIP) {
		EpgServerIP = epgServerIP;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}

	public void setFatherUserID(String fatherUserID) {
		FatherUserID = fatherUserID;
	}

	public void setIsLocked(String isLocked) {
		IsLocked = isLocked;
	}

	public void setIsSupportLock(String isSupportLock) {
		IsSupportLock = isSupportLock;
	}

	/**
	 * this. is needed for the same reason as in setBandwidth, because the field and the parameter
	 * are both named isUTCTime.
	 */
	public void setIsUTCTime(String isUTCTime) {
		this.isUTCTime = isUTCTime;
	}

	public void setLimitLevel(String limitLevel) {
		LimitLevel = limitLevel;
	}

	public void setLimitPwd(String limitPwd) {
		LimitPwd = limitPwd;
	}

	public void setLoginDate(String loginDate) {
		LoginDate = loginDate;
	}

	public void setNpvrStamp(String npvrStamp) {
		NpvrStamp = npvrStamp;
	}

	public void setPreviewMsecond(String previewMsecond) {
		PreviewMsecond = previewMsecond;
	}

	public void setPrivatesetting(String privatesetting) {
		this.privatesetting = privatesetting;
	}

	public void setRateID(String rateID) {
		RateID = rateID;
	}

	public void setResoID(String resoID) {
		ResoID = resoID;
	}

	/**
	 * Overwrites without merging: after setReturnCode("1") then setReturnCode("0"),
	 * getReturnCode() returns "0".
	 */
	public void setReturnCode(String returnCode) {
		ReturnCode = returnCode;
	}

	public void setSTBID(String stbid) {
		STBID = stbid;
	}

	public void setServNodeID(String servNodeID) {
		ServNodeID = servNodeID;
	}

	public void setServNodeIP(String servNodeIP) {
		ServNodeIP = servNodeIP;
	}

	public void setServNodePort(String servNodePort) {
		ServNodePort = servNodePort;
	}

	public void setServNodeType(String servNodeType) {
		ServNodeType = servNodeType;
	}

	public void setServiceCode(String serviceCode) {
		ServiceCode = serviceCode;
	}

	public void setSkinType(String skinType) {
		SkinType = skinType;
	}

	public void setStbMac(String stbMac) {
		StbMac = stbMac;
	}

	public void setStypeUrl(String stypeUrl) {
		StypeUrl = stypeUrl;
	}

	public void setTeamID(String teamID) {
		TeamID = teamID;
	}

	public void setTerminalNo(String terminalNo) {
		TerminalNo = terminalNo;
	}

	public void setTokenExpiredTime(String tokenExpiredTime) {
		TokenExpiredTime = tokenExpiredTime;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public void setUserIP(String userIP) {
		UserIP = userIP;
	}

	public void setUserLiveType(String userLiveType) {
		UserLiveType = userLiveType;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public void setUserStatus(String userStatus) {
		UserStatus = userStatus;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

	public void setVcdnID(String vcdnID) {
		VcdnID = vcdnID;
	}

	public void setVendorID(String vendorID) {
		VendorID = vendorID;
	}

	/**
	 * As with the other lower-case fields, this. separates the field from the parameter of the
	 * same name.
	 */
	public void setdtvaccount(String dtvaccount) {
		this.dtvaccount = dtvaccount;
	}

	public void setiplimitflag(String iplimitflag) {
		this.iplimitflag = iplimitflag;
	}

	public void setpaymode(String paymode) {
		this.paymode = paymode;
	}

}
