/*
 * When its timer fires, sets the video view's timeUp flag, then posts message 1003 to the view's
 * messageHandler, which handles it on that handler's own thread.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Message;

import java.util.TimerTask;

class LoadingTimeoutTask extends TimerTask {
    final MyVideoView videoView;

    LoadingTimeoutTask(MyVideoView myvideoview)
    {
        videoView = myvideoview;
    }

    @Override
    public void run() {
        videoView.timeUp = true;
        Message message = new Message();
        message.what = 1003;
        videoView.messageHandler.sendMessage(message);
    }
}
