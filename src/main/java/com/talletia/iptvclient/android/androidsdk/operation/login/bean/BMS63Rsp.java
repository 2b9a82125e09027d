/*
 * Mutable holder for a reply that pairs a return code and error message with a user token, its
 * expiry time, two group values and primary-plus-backup addresses for several services. Each field
 * is a String with no initialiser, so it reads null until set. Getters and setters are direct
 * field access with no parsing or checks, so a caller must read ReturnCode itself before relying
 * on the other values.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class BMS63Rsp {

    /**
     * Each service address comes as a primary field and a Backup field. The class keeps them
     * independent, so choosing between them is left to whoever reads the bean.
     */
    String EPGDomain;
    String EPGDomainBackup;
    /**
     * EPGGroupNMB and UserGroupNMB are kept as opaque strings; nothing here converts or compares
     * them.
     */
    String EPGGroupNMB;
    String ErrorMsg;
    String ManagementDomain;
    String ManagementDomainBackup;
    String MsgPushSystemDomain;
    String MsgPushSystemDomainBackup;
    String NTPDomain;
    String NTPDomainBackup;
    /**
     * ReturnCode is a String rather than a number, so any check on it compares text.
     */
    String ReturnCode;
    String TVMSDomain;
    String TVMSDomainBackup;
    String UpgradeDomain;
    String UpgradeDomainBackup;
    String UserGroupNMB;
    String UserToken;
    /**
     * The expiry time is also kept as raw text. No date parsing happens here, so any time
     * comparison needs the caller to parse it first.
     */
    String UserTokenExpiredTime;

    /**
     * Getters hand back the stored reference unchanged; an unset field yields null rather than an
     * empty string.
     */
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
     * Setters overwrite unconditionally, so passing null clears a value again.
     */
    public void setEPGDomain(String epgdomain){
        this.EPGDomain = epgdomain;
    }
    public void setEPGDomainBackup(String epgdomainbackup){
        this.EPGDomainBackup = epgdomainbackup;
    }
    public void setEPGGroupNMB(String epggroupnmb){
        this.EPGGroupNMB = epggroupnmb;
    }
    public void setErrorMsg(String errormsg){
        this.ErrorMsg = errormsg;
    }
    public void setManagementDomain(String managementdomain){
        this.ManagementDomain = managementdomain;
    }
    public void setManagementDomainBackup(String managementdomainbackup){
        this.ManagementDomainBackup = managementdomainbackup;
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
    public void setReturnCode(String returncode){
        this.ReturnCode = returncode;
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
