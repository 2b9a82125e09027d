/*
 * Turns each incoming callback into an Android Message and queues it on the shared
 * ProcessMessageThread, with this object as its weakly referenced handler. The MessageHandler
 * callback processMsg only logs the message's fields. One lazily created instance is shared
 * through createInstance and getInstance.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.MessageHandler;
import com.talletia.iptvclient.android.androidsdk.operation.message.ProcessMessageThread;
import com.talletia.iptvclient.android.androidsdk.operation.message.QueuedMessage;

import java.lang.ref.WeakReference;

public class MsgTransMgr implements MessageHandler {
    private static final String LOG_TAG = "MsgTransMgr";

    /**
     * Shared instance, created on first use by createInstance or getInstance.
     */
    private static volatile MsgTransMgr m_msgTransMgr = null;

    /**
     * 创建 MsgTransMgr 实例
     */
    public static void createInstance() {
        if (null == m_msgTransMgr) {
            m_msgTransMgr = new MsgTransMgr();
        }
    }

    /**
     * 获取MsgTransMgr实例
     *
     * @return MsgTransMgr
     */
    public static MsgTransMgr getInstance() {
        if (null == m_msgTransMgr) {
            m_msgTransMgr = new MsgTransMgr();
        }

        return m_msgTransMgr;
    }

    /**
     * 接收来自QCS的消息，并将其投递到消息处理线程
     *
     * @param iMsgID     消息ID
     * @param iUserArg   用户参数
     * @param objContent 消息内容
     */
    public void callbackRecvTransMsgFromQCS(int iMsgID, long iUserArg, Object objContent) {

        Logger.debug(LOG_TAG, "callbackRecvTransMsgFromQCS begin.");
        Logger.debug(LOG_TAG, "iUserArg=" + iUserArg + ", objUserData=" + objContent + ", iMsgID=" + iMsgID);
        Message msg = new Message();
        msg.what = iMsgID;
        // The long user argument is narrowed to int, so only its low 32 bits remain; for example,
        // 4294967297 becomes 1.
        msg.arg1 = (int) iUserArg;
        msg.obj = objContent;

        QueuedMessage queuedMsg = new QueuedMessage();
        queuedMsg.message = msg;
        // Held weakly, so the queued entry alone does not keep this handler reachable.
        queuedMsg.handler = new WeakReference<MessageHandler>(this);

        ProcessMessageThread.getInstance().enqueue(queuedMsg);

        Logger.debug(LOG_TAG, "callbackRecvTransMsgFromQCS end.");
        return;
    }

    @Override
    public void processMsg(Message msg) {
        // When the message came from callbackRecvTransMsgFromQCS, arg1 holds the narrowed user
        // argument. Content that is not a String throws ClassCastException at this cast.
        Logger.debug("AndroidSDK", "call ProcessMsg ," + "iResult=" + msg.arg1 + ",strMsgContent=" + (String) msg.obj);
        Logger.debug("AndroidSDK", "call ProcessMsg succ.");
        return;
    }

}
