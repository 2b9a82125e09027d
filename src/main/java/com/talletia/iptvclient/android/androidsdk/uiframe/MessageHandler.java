/*
 * Dispatches RequestKey messages on the handler's thread to a MsgProcessActivityGroup, using the
 * key's tag as a session id. Codes 504 and 505 map straight to onStringMessage and onErrorMessage
 * on the group without any session check. Every other code is dropped when its non-empty session
 * id is unknown to SessionManager. Otherwise it is passed to onMessage, after which onErrorMessage
 * runs and the session is finished, in that order.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;

class MessageHandler extends Handler {
    final MsgProcessActivityGroup group;

    MessageHandler(final MsgProcessActivityGroup group) {
        this.group = group;
    }

    @Override
    public void handleMessage(final Message msg) {

        // Any other obj type, including null, is logged and ignored.
        if (!(msg.obj instanceof RequestKey)) {
            Logger.warn("AndroidSDK", "msg.obj not instanceof MessageData:" + msg.obj);
            return;
        }
        RequestKey msgData = (RequestKey) msg.obj;
        if (null == msgData) {
            Logger.warn("AndroidSDK", "msgData is null!");
            return;
        }
        String strSessionID = msgData.getTag();
        Logger.debug("AndroidSDK", "msgcode" + msg.what + "strSessionID=" + strSessionID);
        // These two codes skip the SessionManager lookup, so they reach the group even for
        // sessions that are not registered.
        if (504 == msg.what || 505 == msg.what) {
            if (504 == msg.what) {
                Logger.debug("AndroidSDK", "Start refresh session:" + strSessionID);
                group.onStringMessage(strSessionID);
            } else {
                Logger.debug("AndroidSDK", "Stop refresh session:" + strSessionID);
                group.onErrorMessage(strSessionID);
            }
        } else {
            // An empty or null session id bypasses the check, so such messages are always
            // delivered.
            if (!StringUtils.isEmpty(strSessionID) && !SessionManager.getInstance().hasSession(strSessionID)) {
                Logger.warn("AndroidSDK", "Invalid session id=" + strSessionID);
                return;
            }
            if (msgData.getSource() != null) {
                Logger.debug("AndroidSDK", "MsgCode=" + msgData.getSource().getMsgCode());
            }
            if (msgData.getTarget() != null) {
                Logger.debug("AndroidSDK", "ResultCode=" + msgData.getTarget().getResultCode() + ";ErrorMsg=" + msgData.getTarget().getErrorMsg());
            }
            group.onMessage(msgData);
            Logger.debug("AndroidSDK", "Stop refresh session:" + strSessionID);
            // Runs after onMessage in every delivered case, then finishSession removes the session
            // so a later message with the same id is dropped by the check above.
            group.onErrorMessage(strSessionID);
            SessionManager.getInstance().finishSession(strSessionID);
        }
    }
}
