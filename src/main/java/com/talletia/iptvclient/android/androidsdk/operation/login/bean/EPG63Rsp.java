/*
 * Reply holder that carries the same return code, user token, expiry, group and primary/backup
 * service address fields as BMS63Rsp, plus a server IP address and two arrays of domain names and
 * values. All fields start null, and every accessor is direct field access. The arrays are stored
 * and returned by reference, so the bean and its callers share the same array objects.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG63Rsp {
    /**
     * DomainNames and DomainValues are separate arrays with no length check. If callers pair them
     * by index, the loop must be bounded by the shorter array; for example, with three names and
     * two values, reading value index 2 throws ArrayIndexOutOfBoundsException.
     */
    String[] DomainNames;
    String[] DomainValues;
    /**
     * Each service comes as a primary field and a Backup field that are set independently, so
     * either may be null while the other is set.
     */
    String EPGDomain;
    String EPGDomainBackup;
    String EPGGroupNMB;
    String ErrorMsg;
    String ManagementDomain;
    String ManagementDomainBackup;
    String MsgPushSystemDomain;
    String MsgPushSystemDomainBackup;
    String NTPDomain;
    String NTPDomainBackup;
    String ReturnCode;
    /**
     * SerIpAddress is the one scalar field this class adds over the set it shares with BMS63Rsp.
     */
    String SerIpAddress;
    String TVMSDomain;
    String TVMSDomainBackup;
    String UpgradeDomain;
    String UpgradeDomainBackup;
    String UserGroupNMB;
    String UserToken;
    /**
     * Token expiry is raw text; this class enforces no format.
     */
    String UserTokenExpiredTime;



    /**
     * Returns the stored array itself, not a copy, so writing into it changes what later
     * getDomainNames calls see.
     */
    public String[] getDomainNames(){
        return this.DomainNames;
    }
    public String[] getDomainValues(){
        return this.DomainValues;
    }
    public String getEPGDomain(){
        return this.EPGDomain;
    }
    public String getEPGDomainBackup(){
        return this.EPGDomainBackup;
    }
    public String getEPGGroupNMB(){
        return this.EPGGroupNMB;
    }
    public String getErrorMsg(){
        return this.ErrorMsg;
    }
    public String getManagementDomain(){
        return this.ManagementDomain;
    }
    public String getManagementDomainBackup(){
        return this.ManagementDomainBackup;
    }
    public String getMsgPushSystemDomain(){
        return this.MsgPushSystemDomain;
    }
    public String getMsgPushSystemDomainBackup(){
        return this.MsgPushSystemDomainBackup;
    }
    public String getNTPDomain(){
        return this.NTPDomain;
    }
    public String getNTPDomainBackup(){
        return this.NTPDomainBackup;
    }
    public String getReturnCode(){
        return this.ReturnCode;
    }
    public String getSerIpAddress(){
        return this.SerIpAddress;
    }
    public String getTVMSDomain(){
        return this.TVMSDomain;
    }
    public String getTVMSDomainBackup(){
        return this.TVMSDomainBackup;
    }
    public String getUpgradeDomain(){
        return this.UpgradeDomain;
    }
    public String getUpgradeDomainBackup(){
        return this.UpgradeDomainBackup;
    }
    public String getUserGroupNMB(){
        return this.UserGroupNMB;
    }
    public String getUserToken(){
        return this.UserToken;
    }
    public String getUserTokenExpiredTime(){
        return this.UserTokenExpiredTime;
    }


    /**
     * Keeps the caller's array as is. Later changes the caller makes to that array show through
     * this bean, and null is stored without complaint.
     */
    public void setDomainNames(String[] domainnames){
        this.DomainNames = domainnames;
    }
    public void setDomainValues(String[] domainvalues){
        this.DomainValues = domainvalues;
    }
    public void setEPGDomain(String epgdomain){
        this.EPGDomain = epgdomain;
    }
    public void setEPGDomainBackup(String epgdomainbackup){
        this.EPGDomainBackup = epgdomainbackup;
    }
    public void setEPGGroupNMB(String epggroupnmb){
        this.EPGGroupNMB = epggroupnmb;
    }
    public void setErrorMsg(String errmsg){
        this.ErrorMsg = errmsg;
    }
    public void setManagementDomain(String mdomain){
        this.ManagementDomain = mdomain;
    }
    public void setManagementDomainBackup(String mdomainbackup){
        this.ManagementDomainBackup = mdomainbackup;
    }
    public void setMsgPushSystemDomain(String msgpushsystemdomain){
        this.MsgPushSystemDomain = msgpushsystemdomain;
    }
    public void setMsgPushSystemDomainBackup(String msgpushsystemdomainbackup){
        this.MsgPushSystemDomainBackup = msgpushsystemdomainbackup;
    }
    public void setNTPDomain(String ntpdomain){
        this.NTPDomain = ntpdomain;
    }
    public void setNTPDomainBackup(String ntpdomainbackup){
        this.NTPDomainBackup = ntpdomainbackup;
    }
    /**
     * ReturnCode arrives as text, so any check on it compares strings rather than numbers.
     */
    public void setReturnCode(String returncode){
        this.ReturnCode = returncode;
    }
    public void setSerIpAddress(String seraddress){
        this.SerIpAddress = seraddress;
    }
    public void setTVMSDomain(String tvmsdomain){
        this.TVMSDomain = tvmsdomain;
    }
    public void setTVMSDomainBackup(String tvmsdomainbackup){
        this.TVMSDomainBackup = tvmsdomainbackup;
    }
    public void setUpgradeDomain(String upgradedomain){
        this.UpgradeDomain = upgradedomain;
    }
    public void setUpgradeDomainBackup(String upgradedomainbackup){
        this.UpgradeDomainBackup = upgradedomainbackup;
    }
    public void setUserGroupNMB(String usergroupnmb){
        this.UserGroupNMB = usergroupnmb;
    }
    public void setUserToken(String usertoken){
        this.UserToken = usertoken;
    }
    public void setUserTokenExpiredTime(String usertokenexpiredtime){
        this.UserTokenExpiredTime = usertokenexpiredtime;
    }

}
