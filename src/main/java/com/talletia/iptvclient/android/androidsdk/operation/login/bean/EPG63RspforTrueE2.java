/*
 * Reply holder with lowercase fields that gathers access token, user token and expiry, identity
 * strings, an EPG IP and port, the emginfo and iemg strings, and a pair of domain name/value
 * arrays. Every field starts null, and each accessor reads or writes it directly with no
 * conversion.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG63RspforTrueE2 {
    String emginfo;
    String epgip;
    /**
     * The port is kept as a String, so a caller that needs a number must parse it. A null or
     * non-digit value would make Integer.parseInt throw NumberFormatException.
     */
    String epgport;
    String iemg;
    // domainnames和domainvalues按下标一一对应
    String[] domainnames;
    String[] domainvalues;
    String accesstoken;
	String authstr;
	String errormsg;
	String returncode;
	String ssoid;
	String trueid;
	String usertoken;
	String usertokenexpiredtime;

    public String getAccesstoken() {
        return accesstoken;
    }

    public String getAuthstr() {
        return authstr;
    }

    /**
     * Returns the stored array itself, so a caller that modifies it also alters the bean's
     * contents.
     */
    public String[] getDomainnames() {
        return domainnames;
    }

    public String[] getDomainvalues() {
        return domainvalues;
    }

    public String getEmginfo() {
        return emginfo;
    }

    public String getEpgip() {
        return epgip;
    }

    public String getEpgport() {
        return epgport;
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

    public String getSsoid() {
        return ssoid;
    }

    public String getTrueid() {
        return trueid;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public String getUsertokenexpiredtime() {
        return usertokenexpiredtime;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setAuthstr(String authstr) {
        this.authstr = authstr;
    }

    /**
     * Stores the array reference as given. The index pairing with domainvalues holds only if the
     * caller supplies arrays of equal length.
     */
    public void setDomainnames(String[] domainnames) {
        this.domainnames = domainnames;
    }

    public void setDomainvalues(String[] domainvalues) {
        this.domainvalues = domainvalues;
    }

    public void setEmginfo(String emginfo) {
        this.emginfo = emginfo;
    }

    public void setEpgip(String epgip) {
        this.epgip = epgip;
    }

    public void setEpgport(String epgport) {
        this.epgport = epgport;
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

    public void setSsoid(String ssoid) {
        this.ssoid = ssoid;
    }

    public void setTrueid(String trueid) {
        this.trueid = trueid;
    }

    public void setUsertoken(String usertoken){
        this.usertoken = usertoken;
    }

    public void setUsertokenexpiredtime(String usertokenexpiredtime) {
        this.usertokenexpiredtime = usertokenexpiredtime;
    }


}
