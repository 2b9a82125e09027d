package com.talletia.iptvclient.android.androidsdk;

/**
 * Hears the result of a user-token refresh: the result code, the new token and when it expires.
 */
public interface TokenUpdateCallback
{
    void onTokenUpdated(int resultCode, String newUserToken, String tokenExpiredTime);
}
