/*
 * Request holder with three string fields: user ID, action and terminal flag. Each starts as an
 * empty string, so a field a caller never sets reads as empty text rather than null, though
 * passing null to a setter still stores null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class BMSEncrytTokenReq {

    private String UserID = "";
    private String Action = "";
    private String TerminalFlag = "";

    public String getAction(){
        return this.Action;
    }
    public String getTerminalFlag(){
        return this.TerminalFlag;
    }
    public String getUserID(){
        return this.UserID;
    }

    public void setAction(String action){
        this.Action = action;
    }
    public void setTerminalFlag(String terminalflag){
        this.TerminalFlag = terminalflag;
    }
    public void setUserID(String userid){
        this.UserID = userid;
    }
}
