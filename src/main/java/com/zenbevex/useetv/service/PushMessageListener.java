/*
 * Receives push message callbacks for PushMessageService and feeds them into its message store,
 * settings and message manager. onMessage stores each new message, broadcasts either an in-app
 * dialog intent or a notification intent depending on whether the app is in the foreground, and
 * advances the stored last-message time; onMessageList replays a batch through onMessage;
 * onSummary asks the message manager to fetch one message by id and URL. Notice and detail
 * callbacks are ignored.
 */
package com.zenbevex.useetv.service;

import android.content.Intent;
import android.util.Log;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.pairs.ParamHolder;
import com.talletia.servicesdk.PushMessageCallback;
import com.talletia.servicesdk.program.ProgramDetail;
import com.talletia.servicesdk.program.ProgramInfo;

class PushMessageListener
implements PushMessageCallback {
    final PushMessageService service;

    PushMessageListener(PushMessageService pushMessageService) {
        this.service = pushMessageService;
    }

    @Override
    public void onNotice(ParamHolder paramHolder) {
    }

    @Override
    public void onMessage(ProgramInfo programInfo) {
        if (programInfo != null) {
            Logger.info("onMsgInfo", "getMsgid=" + programInfo.getContentName());
            Logger.info("onMsgInfo", "getMsgfrom=" + programInfo.getChannelName());
            // Skip messages that are already stored
            if (this.service.messageStore.containsMessage(programInfo.getContentName())) return;
            // Because the duplicate check above is keyed on the content name, a repeated message
            // returns before broadcasting or touching the last-message time.
            this.service.messageStore.addMessage(programInfo);
            Logger.info("PushMessageService", "\u6d88\u606f\u6765\u4e86");
            Logger.info("PushMessageService", "\u63a8\u9001\u6d88\u606f\u6765\u4e86Msgcontent=" + programInfo.getRatingId());
            Logger.info("PushMessageService", "\u63a8\u9001\u6d88\u606f\u6765\u4e86MsgID=" + programInfo.getContentName());
            // Both broadcasts are limited to this app's own package by setPackage; "messageNotice"
            // goes out when the app is in front, otherwise the notification action.
            if (PushMessageService.isAppInForeground(this.service.getApplicationContext())) {
                Intent intent = new Intent();
                intent.setAction("messageNotice");
                intent.setPackage(this.service.getPackageName());
                this.service.sendBroadcast(intent);
                Logger.info("PushMessageService", "\u53d1\u9001\u5e7f\u64adDialog");
            } else {
                Intent intent = new Intent();
                intent.setAction("android.to.message.Notification");
                intent.setPackage(this.service.getPackageName());
                this.service.sendBroadcast(intent);
                Logger.info("PushMessageService", "\u53d1\u9001\u5e7f\u64adNotification");
            }
            // The content code serves as the new last-message time; when it is empty, the stored
            // time is written back unchanged.
            String lastTime = this.service.settings.getLastMessageTime();
            if (!StringUtils.isEmpty(programInfo.getContentCode())) {
                lastTime = programInfo.getContentCode();
            }
            if (this.service.settings == null) return;
            this.service.settings.setLastMessageTime(lastTime);
            return;
        }
    }

    @Override
    public void onMessageDetail(ProgramDetail programDetail) {
    }

    @Override
    public void onSummary(String summaryType, String msgId, String msgUrl, String extra) {
        Logger.info("PushMessageService", "getMsgid=" + msgId);
        Logger.info("PushMessageService", "getMsgUrl=" + msgUrl);
        // A message id of "0" is treated the same as a missing id or URL, so no fetch is made.
        if (StringUtils.isEmpty(msgId) || StringUtils.isEmpty(msgUrl) || "0".equals(msgId)) {
            Logger.info("PushMessageService", "summary getMsgid or getMsgUrl is null ");
            return;
        }
        this.service.messageManager.getInstance().fetchMessage(msgUrl, msgId);
    }

    @Override
    public void onMessageList(ProgramInfo[] programInfos) {
        Log.d("PushMessageService", "\u65f6\u95f4\u6233\u67e5\u8be2\u6d88\u606f\u6765\u4e86");
        if (programInfos == null) return;
        if (programInfos.length == 0) return;
        for (int i = 0; i < programInfos.length; ++i) {
            ProgramInfo programInfo = new ProgramInfo();
            programInfo = programInfos[i];
            onMessage(programInfo);
        }
        // After the batch, the last-message time is set from the store's latest message,
        // overriding whatever the individual onMessage calls wrote.
        String lastTime = this.service.messageStore.getLatestMessage().getContentCode();
        if (lastTime == null) return;
        if (this.service.settings == null) return;
        this.service.settings.setLastMessageTime(lastTime);
    }
}
