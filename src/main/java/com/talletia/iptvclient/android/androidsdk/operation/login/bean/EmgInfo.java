/*
 * Holds a further set of text values under all-lower-case names, with a getter and a setter for
 * every field and no logic in either. Every field starts as null and setters store whatever they
 * receive, null included. This class has no link to the String field named EmgInfo in EPG80Rsp; no
 * conversion between them happens here.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EmgInfo {
	/**
	 * Each field's name equals its setter's parameter name, so every setter must write this.field;
	 * without this. the assignment would target the parameter and leave the field unchanged.
	 */
	String citycode;
	String userlivetype;
	String limitpwd;
	String islocked;
	String langtype;
	String vcdnid;
	String servicetype;
	String userid;
	String fuserid;
	/**
	 * credit, limitlevel and nodeport are plain text; a reader that needs numbers must parse them
	 * and cope with null or text that does not parse.
	 */
	String credit;
	String status;
	String venderid;
	String nodeip;
	String limitlevel;
	String stbid;
	String definition;
	String bocode;
	String bandwidth;
	String stypeurl;
	String communitycode;
	String nodeid;
	String serterminalno;
	String nodeport;
	String skintype;
	String teamid;
	String curchannel;
	String epggroupid;
	/**
	 * Getters hand back the stored reference as is; an unset field reads as null.
	 */
	public String getBandwidth() {
		return bandwidth;
	}
	public String getBocode() {
		return bocode;
	}
	public String getCitycode() {
		return citycode;
	}
	public String getCommunitycode() {
		return communitycode;
	}
	public String getCredit() {
		return credit;
	}
	public String getCurchannel() {
		return curchannel;
	}
	public String getDefinition() {
		return definition;
	}
	public String getEpggroupid() {
		return epggroupid;
	}
	public String getFuserid() {
		return fuserid;
	}
	public String getIslocked() {
		return islocked;
	}
	public String getLangtype() {
		return langtype;
	}
	public String getLimitlevel() {
		return limitlevel;
	}
	public String getLimitpwd() {
		return limitpwd;
	}

	public String getNodeid() {
		return nodeid;
	}
	public String getNodeip() {
		return nodeip;
	}
	public String getNodeport() {
		return nodeport;
	}
	public String getSerterminalno() {
		return serterminalno;
	}
	public String getServicetype() {
		return servicetype;
	}
	public String getSkintype() {
		return skintype;
	}
	public String getStatus() {
		return status;
	}
	public String getStbid() {
		return stbid;
	}
	public String getStypeurl() {
		return stypeurl;
	}
	public String getTeamid() {
		return teamid;
	}
	public String getUserid() {
		return userid;
	}
	public String getUserlivetype() {
		return userlivetype;
	}
	public String getVcdnid() {
		return vcdnid;
	}
	public String getVenderid() {
		return venderid;
	}

	/**
	 * Setters do no trimming or validation, so "" and null are stored exactly as given.
	 */
	public void setBandwidth(String bandwidth) {
		this.bandwidth = bandwidth;
	}
	public void setBocode(String bocode) {
		this.bocode = bocode;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	public void setCommunitycode(String communitycode) {
		this.communitycode = communitycode;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public void setCurchannel(String curchannel) {
		this.curchannel = curchannel;
	}
	public void setDefinition(String definition) {
		this.definition = definition;
	}
	public void setEpggroupid(String epggroupid) {
		this.epggroupid = epggroupid;
	}
	public void setFuserid(String fuserid) {
		this.fuserid = fuserid;
	}
	public void setIslocked(String islocked) {
		this.islocked = islocked;
	}
	public void setLangtype(String langtype) {
		this.langtype = langtype;
	}
	public void setLimitlevel(String limitlevel) {
		this.limitlevel = limitlevel;
	}
	public void setLimitpwd(String limitpwd) {
		this.limitpwd = limitpwd;
	}

	public void setNodeid(String nodeid) {
		this.nodeid = nodeid;
	}
	public void setNodeip(String nodeip) {
		this.nodeip = nodeip;
	}
	public void setNodeport(String nodeport) {
		this.nodeport = nodeport;
	}
	/**
	 * serterminalno also exists, with the same spelling, in EPG80Rsp; the two copies are
	 * independent, and setting one does not change the other.
	 */
	public void setSerterminalno(String serterminalno) {
		this.serterminalno = serterminalno;
	}
	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}
	public void setSkintype(String skintype) {
		this.skintype = skintype;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStbid(String stbid) {
		this.stbid = stbid;
	}
	public void setStypeurl(String stypeurl) {
		this.stypeurl = stypeurl;
	}
	public void setTeamid(String teamid) {
		this.teamid = teamid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setUserlivetype(String userlivetype) {
		this.userlivetype = userlivetype;
	}
	public void setVcdnid(String vcdnid) {
		this.vcdnid = vcdnid;
	}
	public void setVenderid(String venderid) {
		this.venderid = venderid;
	}
}
