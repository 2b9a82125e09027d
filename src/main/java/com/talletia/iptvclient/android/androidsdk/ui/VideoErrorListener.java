/*
 * Handles MediaPlayer errors for a VideoElement: logs both codes, sets the current and target
 * player states to -1, hides the media controller if there is one, and offers the error to the
 * element's errorListener.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Player playback exception callback class
 * 
 */
class VideoErrorListener implements android.media.MediaPlayer.OnErrorListener {
    final VideoElement videoElement;

    VideoErrorListener(VideoElement videoelement)
    {
        videoElement = videoelement;
    }

    public boolean onError(MediaPlayer mediaplayer, int what, int extra)
    {
        Log.d(videoElement.logTag, (new StringBuilder()).append("Error: ").append(what).append(",").append(extra).toString());
        videoElement.playerState = -1;
        videoElement.targetState = -1;
        if (videoElement.mediaController != null) {
            videoElement.mediaController.hide();
        }
        if (videoElement.errorListener == null || !videoElement.errorListener.onError(videoElement.mediaPlayer, what, extra)) {
            videoElement.getWindowToken();
        }
        // Returning true tells MediaPlayer the error is handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
