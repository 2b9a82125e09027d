/*
 * Request holder for a user ID, an authenticator and a terminal flag. All three start as empty
 * strings, so unset fields read as empty text, though passing null to a setter stores null.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class BMSUserTokenReq {

    private String UserID = "";
    private String Authenticator = "";
    private String TerminalFlag = "";

    public String getAuthenticator(){
        return this.Authenticator;
    }
    public String getTerminalFlag(){
        return this.TerminalFlag;
    }
    public String getUserID(){
        return this.UserID;
    }

    public void setAuthenticator(String authenticator){
        this.Authenticator = authenticator;
    }
    public void setTerminalFlag(String terminalflag){
        this.TerminalFlag = terminalflag;
    }
    public void setUserID(String userid){
        this.UserID = userid;
    }
}
