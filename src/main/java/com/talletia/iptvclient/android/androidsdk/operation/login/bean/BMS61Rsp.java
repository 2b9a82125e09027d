/*
 * Holds three strings read back as a reply: return code, error message and encrypted token. The
 * fields have no initialiser, so each getter returns null until its setter runs.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

public class BMS61Rsp {

    String EncryToken;
    String ErrorMsg;
    String ReturnCode;

    public String getEncryToken(){
        return this.EncryToken;
    }
    public String getErrorMsg(){
        return this.ErrorMsg;
    }
    public String getReturnCode(){
        return ReturnCode;
    }
    public void setEncryToken(String encrytoken){
        this.EncryToken = encrytoken;
    }
    public void setErrorMsg(String errormsg){
        this.ErrorMsg = errormsg;
    }
    public void setReturnCode(String returncode){
        this.ReturnCode = returncode;
    }

}
