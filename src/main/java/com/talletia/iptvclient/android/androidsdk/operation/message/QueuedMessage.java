package com.talletia.iptvclient.android.androidsdk.operation.message;

import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 消息队列中保存的消息体
 */

public class QueuedMessage
{
    /**
     *消息对象引用
     */
    public WeakReference<MessageHandler> handler;
    
    /**
     *消息体
     */
    public Message message;
}
