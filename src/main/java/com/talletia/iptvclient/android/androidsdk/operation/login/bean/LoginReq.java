/*
 * Carries the values a login request needs as eight mutable string fields: the user's ID, name and
 * password, the device's Android ID, MAC and IP address, and the client type and config file. It
 * extends Request, so it can be passed wherever the SDK's message layer takes a Request. No setter
 * validates, trims or copies its argument.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

import com.talletia.iptvclient.android.androidsdk.operation.message.Request;

public class LoginReq extends Request
{
    /**
     * Every field starts as null, so each getter returns null until its setter has been called.
     */
    private String m_strUserID;
    
    private String m_strUserName;
    
    private String m_strPassword;
    
    private String m_strAndroidId;
    
    private String m_strMacAddr;
    
    private String m_strIpAddr;
    
    private String m_strClientType;
    
    private String m_strConfigFile;
    
    public String getAndroidId()
    {
        return m_strAndroidId;
    }

    public String getClientType()
    {
        return m_strClientType;
    }

    public String getConfigFile()
    {
        return m_strConfigFile;
    }

    public String getIpAddr()
    {
        return m_strIpAddr;
    }

    public String getMacAddr()
    {
        return m_strMacAddr;
    }

    public String getPassword()
    {
        return m_strPassword;
    }

    public String getUserID()
    {
        return m_strUserID;
    }

    public String getUserName()
    {
        return m_strUserName;
    }

    public void setAndroidId(String strAndroidId)
    {
        this.m_strAndroidId = strAndroidId;
    }

    public void setClientType(String strClientType)
    {
        this.m_strClientType = strClientType;
    }

    public void setConfigFile(String strConfigFile)
    {
        this.m_strConfigFile = strConfigFile;
    }

    public void setIpAddr(String strIpAddr)
    {
        this.m_strIpAddr = strIpAddr;
    }

    /**
     * Stores the argument exactly as given; null is accepted and returned later by getMacAddr.
     */
    public void setMacAddr(String mMacAddr)
    {
        this.m_strMacAddr = mMacAddr;
    }

    public void setPassword(String strPassword)
    {
        this.m_strPassword = strPassword;
    }

    public void setUserID(String strUserID)
    {
        this.m_strUserID = strUserID;
    }

    public void setUserName(String strUserName)
    {
        this.m_strUserName = strUserName;
    }
}
