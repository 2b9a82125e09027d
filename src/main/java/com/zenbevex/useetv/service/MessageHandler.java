/*
 * Handler that calls PushMessageService.refreshMessages on this handler's looper thread for
 * messages whose what is 1; every other message is dropped.
 */
package com.zenbevex.useetv.service;

import android.os.Handler;
import android.os.Message;

class MessageHandler
extends Handler {
    final PushMessageService service;

    MessageHandler(PushMessageService pushMessageService) {
        this.service = pushMessageService;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.service.refreshMessages();
                break;
            default:
                break;
        }
    }
}
