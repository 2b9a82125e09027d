package com.talletia.iptvclient.android.androidsdk.operation.http;

import android.os.Message;

/**
 * interface for http query response.
 */
public interface Listener
{
    /**
     * Returns the object that parseMessage hands back; may be null.
     */
    public Object ProcessRspMsg(Message msg);
}
