/*
 * Broadcast callback that refreshes the main activity: it shows the notification, updates the
 * unread badge and retries the playback listener when one is set. These are the same steps as
 * MainHandler's message 1, with the badge updated before the retry.
 */
package com.zenbevex.useetv;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenbevex.useetv.receiver.ReceiverCallback;

class UpdateReceiverListener implements ReceiverCallback {
    final MainActivityNew activity;

    UpdateReceiverListener(MainActivityNew activity) {
        this.activity = activity;
    }

    public void onMessage(Context context, Intent intent) {
        Log.d("MainActivityNew", "更新UI");
        activity.showNotification();
        activity.updateUnreadBadge();
        if (activity.playbackListener != null) {
            activity.playbackListener.retry();
        }
    }
}
