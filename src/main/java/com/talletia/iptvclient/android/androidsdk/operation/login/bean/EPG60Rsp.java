/*
 * Mutable reply holder for a return code and error message, a user ID and name, password fields,
 * an auth string, address fields, and the EmgInfo and iemg strings. All fields start null. Every
 * accessor is plain field access except for EmgInfo, which can be filled from either a String or
 * an EmgInfo object.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class EPG60Rsp {

    String Address;
    String AuthStr;
    String CheckFlag;
    /**
     * EmgInfo is stored as text whichever setter fills it, so getEmgInfo always returns a String.
     */
    String EmgInfo;
    String ErrorMsg;
    String Password;
    /**
     * The Real* fields are separate values alongside UserID and Password; nothing here copies one
     * pair into the other.
     */
    String RealPassword;
    String RealUserID;
    String ReturnCode;
    String SerIpAddress;
    String UserID;
    String UserName;
    String iemg;


    public String getAddress(){
        return this.Address;
    }
    public String getAuthStr(){
        return this.AuthStr;
    }
    public String getCheckFlag(){
        return this.CheckFlag;
    }
    public String getEmgInfo(){
        return this.EmgInfo;
    }
    public String getErrorMsg(){
        return this.ErrorMsg;
    }
    public String getIemg(){
        return this.iemg;
    }
    public String getPassword(){
        return this.Password;
    }
    public String getRealPassword(){
        return this.RealPassword;
    }
    public String getRealUserID(){
        return this.RealUserID;
    }
    public String getReturnCode(){
        return this.ReturnCode;
    }
    public String getSerIpAddress(){
        return this.SerIpAddress;
    }
    public String getUserID(){
        return this.UserID;
    }
    public String getUserName(){
        return this.UserName;
    }


    public void setAddress(String address){
        this.Address = address;
    }
    public void setAuthStr(String authstr){
        this.AuthStr = authstr;
    }
    public void setCheckFlag(String checkflag){
        this.CheckFlag = checkflag;
    }
    /**
     * This overload converts an EmgInfo object into its toString() text, so the stored content
     * depends on how EmgInfo renders itself. A null object maps to null instead of throwing a
     * NullPointerException.
     */
    public void setEmgInfo(EmgInfo emginfo){
        if(emginfo == null)
            this.EmgInfo = null;
        else
            this.EmgInfo = emginfo.toString();
    }
    public void setEmgInfo(String emginfo){
        this.EmgInfo = emginfo;
    }
    public void setErrorMsg(String errormsg){
        this.ErrorMsg = errormsg;
    }
    public void setIemg(String Iemg){
        this.iemg = Iemg;
    }
    public void setPassword(String password){
        this.Password = password;
    }
    public void setRealPassword(String realpassword){
        this.RealPassword = realpassword;
    }
    public void setRealUserID(String realuserid){
        this.RealUserID = realuserid;
    }
    public void setReturnCode(String returncode){
        this.ReturnCode = returncode;
    }
    public void setSerIpAddress(String seraddress){
        this.SerIpAddress = seraddress;
    }
    public void setUserID(String userid){
        this.UserID = userid;
    }
    public void setUserName(String username){
        this.UserName = username;
    }
}
