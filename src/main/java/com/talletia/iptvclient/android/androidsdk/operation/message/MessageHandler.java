package com.talletia.iptvclient.android.androidsdk.operation.message;

import android.os.Message;

/**
 * 消息处理接口
 */

public interface MessageHandler
{
    /**
     * 消息处理原始接口
     *
     * @param msg
     *            消息对象
     */
    void processMsg(Message msg);
}
