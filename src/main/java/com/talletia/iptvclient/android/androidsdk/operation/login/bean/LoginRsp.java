/*
 * Response subclass that keeps its own error-message field and overrides both accessors, so reads
 * and writes use this field.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

public class LoginRsp extends Response
{
    private String m_strErrorMsg;
    
    @Override
    public String getErrorMsg()
    {
        return m_strErrorMsg;
    }
    
    @Override
    public void setErrorMsg(String strErrorMsg)
    {
        this.m_strErrorMsg = strErrorMsg;
    }
    
}
