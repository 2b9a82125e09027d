/*
 * Carries the connect and socket timeouts of one call as plain fields; both start at 0, the value
 * that keeps the sender's default.
 */
package com.talletia.androidsdk.http.bean;

/**
 * Timeouts of one call in milliseconds; 0 leaves the sender's default.
 */
public class HttpAttribute
{
    private int connectTimeout;

    private int socketTimeout;

    public int getConnectTimeout()
    {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout)
    {
        this.connectTimeout = connectTimeout;
    }

    public int getSocketTimeout()
    {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout)
    {
        this.socketTimeout = socketTimeout;
    }
}
