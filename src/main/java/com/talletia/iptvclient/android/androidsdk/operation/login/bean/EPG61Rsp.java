/*
 * Reply holder with seven strings: return code, error message, encrypted token, auth string,
 * server IP address, and the EmgInfo and iemg values. Every field starts null and is read or
 * replaced directly.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG61Rsp {

    String AuthStr;
    String EmgInfo;
    String EncryToken;
    String ErrorMsg;
    String ReturnCode;
    String SerIpAddress;
    String iemg;

    public String getAuthStr(){
        return this.AuthStr;
    }
    public String getEmgInfo(){
        return this.EmgInfo;
    }
    public String getEncryToken(){
        return this.EncryToken;
    }
    public String getErrorMsg(){
        return this.ErrorMsg;
    }
    public String getIemg(){
        return this.iemg;
    }
    public String getReturnCode(){
        return this.ReturnCode;
    }
    public String getSerIpAddress() {
        return this.SerIpAddress;
    }

    public void setAuthStr(String authstr){
        this.AuthStr = authstr;
    }
    /**
     * Unlike EPG60Rsp, this class has only the String setter for EmgInfo, so the caller must
     * convert an EmgInfo object to text first.
     */
    public void setEmgInfo(String emginfo){
        this.EmgInfo = emginfo;
    }
    public void setEncryToken(String encrytoken){
        this.EncryToken = encrytoken;
    }
    public void setErrorMsg(String errormsg){
        this.ErrorMsg = errormsg;
    }
    public void setIemg(String Iemg){
        this.iemg = Iemg;
    }
    public void setReturnCode(String returncode){
        this.ReturnCode = returncode;
    }
    public void setSerIpAddress(String serIp){
        this.SerIpAddress = serIp;
    }
}
