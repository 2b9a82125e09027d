/*
 * Turns command messages into calls on MyVideoView once its surface view exists: 1 plays the URL
 * in message.obj, 2 replays, 3 stops, 4 releases and 5 starts the player.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

/**
 * Video message processing callback
 * 
 */
class VideoMessageCallback implements Handler.Callback {
    final MyVideoView videoView;

    VideoMessageCallback(MyVideoView myvideoview)
    {
        videoView = myvideoview;
    }

    public boolean handleMessage(Message paramMessage) {
        Logger.debug("MyVideoView",
                "paramMessage what: " + paramMessage.what + "; video: " + videoView.surfaceView);
        boolean result;
        // Without the surface view no command can run, so the message is reported as not handled.
        if (videoView.surfaceView == null) {
            Logger.warn("MyVideoView", "surfaceview is not created");
            // Returning false lets the Handler fall back to its own handleMessage for this
            // message.
            result = false;
        } else {
            switch (paramMessage.what) {
                case 1:
                    // The cast requires message 1 to carry a String or null in obj; any other
                    // object throws ClassCastException here.
                    videoView.play((String) paramMessage.obj);
                    result = true;
                    break;
                case 2:
                    videoView.replay();
                    result = true;
                    break;
                case 3:
                    videoView.stopPlayer();
                    result = true;
                    break;
                case 4:
                    videoView.releasePlayer();
                    result = true;
                    break;
                case 5:
                    videoView.startPlayer();
                    result = true;
                    break;
                default:
                    // Unknown codes still return true, so the Handler treats them as consumed and
                    // does not pass them to its own handleMessage.
                    result = true;
                    break;
            }
        }
        return result;
    }
}
