/*
 * When its timer fires, logs a retry and posts message 2000 to the video view's messageHandler;
 * VideoHandler treats 2000 as replaying the view's url if it is not empty.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

class RetryTimerTask extends TimerTask {
    final MyVideoView videoView;

    RetryTimerTask(MyVideoView myvideoview)
    {
        videoView = myvideoview;
    }

    public void run() {
        Log.d("MyVideoView", "Retry Timer called");
        Message message = new Message();
        message.what = 2000;
        videoView.messageHandler.sendMessage(message);
    }
}
