package com.talletia.iptvclient.android.androidsdk.operation.login.impl;

import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;

/**
 * The login implementation that SDKLoginMgr hands out: logs in again with the account of the last
 * login, as when the portal no longer knows the session.
 */
public class IPTVLogin
{
    private final SDKLoginMgr loginMgr;

    public IPTVLogin(SDKLoginMgr loginMgr)
    {
        this.loginMgr = loginMgr;
    }

    public void relogin(IIPTVLoginCallback callback)
    {
        loginMgr.setHTTPSessionID(null);
        loginMgr.login(callback);
    }
}
