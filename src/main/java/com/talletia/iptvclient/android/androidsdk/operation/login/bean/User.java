/*
 * A plain holder with a getter and setter for each field and no checks. It is what IUserOperator
 * saves, selects and deletes by id.
 */
package com.talletia.iptvclient.android.androidsdk.operation.login.bean;

/**
 * A saved account: row id, user name, password and the time of its last login.
 */
public class User
{
    private int id;

    private String userName;

    private String passwd;

    /**
     * Held as text; this class fixes no date format.
     */
    private String loginTime;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getPasswd()
    {
        return passwd;
    }

    public void setPasswd(String passwd)
    {
        this.passwd = passwd;
    }

    public String getLoginTime()
    {
        return loginTime;
    }

    public void setLoginTime(String loginTime)
    {
        this.loginTime = loginTime;
    }
}
