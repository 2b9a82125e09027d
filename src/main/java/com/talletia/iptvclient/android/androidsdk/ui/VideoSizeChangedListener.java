/*
 * On a video size change, stores the player's current width and height in the VideoElement and,
 * only when both are nonzero, sends message 1002 so its handler resizes the surface.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.media.MediaPlayer;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

    final VideoElement videoElement;

    VideoSizeChangedListener(VideoElement videoElement) {
        this.videoElement = videoElement;
    }

    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

        videoElement.videoWidth = mp.getVideoWidth();
        videoElement.videoHeight = mp.getVideoHeight();
        if (videoElement.videoWidth != 0 && videoElement.videoHeight != 0) {

            android.os.Message message = new android.os.Message();
            message.what = 1002;

            videoElement.eventHandler.sendMessage(message);
        }
    }
}
