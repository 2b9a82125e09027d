/*
 * Handler for the main activity. Message 1 refreshes the notification, retries the playback
 * listener when one is set, and updates the unread badge; any other message code is ignored.
 */
package com.zenbevex.useetv;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivityNew activity;

    MainHandler(MainActivityNew activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showNotification();
                if (activity.playbackListener != null) {
                    activity.playbackListener.retry();
                }
                activity.updateUnreadBadge();
                return;
            default:
                return;
        }
    }
}
