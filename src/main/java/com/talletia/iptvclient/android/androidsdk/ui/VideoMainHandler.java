/*
 * Handles VideoElement layout messages: 1001 requests layout and a redraw of the surface view, and
 * 1002, sent by the prepared and size-changed listeners, fixes the surface holder's buffer size to
 * the stored videoWidth and videoHeight; other codes are ignored.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class VideoMainHandler extends Handler {

    final VideoElement videoElement;

    VideoMainHandler(VideoElement videoElement) {
        this.videoElement = videoElement;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("VideoElment MainHanlder", "msg what is " + msg.what);

        switch (msg.what) {

        case 1001:
            videoElement.surfaceView.requestLayout();
            videoElement.surfaceView.invalidate();
            break;

        case 1002:
            videoElement.surfaceView.getHolder().setFixedSize(videoElement.videoWidth,
                    videoElement.videoHeight);
            break;
        default:
            break;
        }

    }
}
