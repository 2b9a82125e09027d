/*
 * On playback completion, sets the VideoElement's playerState and targetState to 5 and hides its
 * media controller if present. It then forwards the event to the element's completion listener
 * with the element's own mediaPlayer.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoElement videoElement;

    VideoCompletionListener(VideoElement videoElement) {
        this.videoElement = videoElement;
    }

    public void onCompletion(MediaPlayer mp) {
        videoElement.playerState = 5;
        videoElement.targetState = 5;
        if (videoElement.mediaController != null) {
            
        	videoElement.mediaController.hide();
        } 
        if (videoElement.completionListener != null) {
            videoElement.completionListener.onCompletion(videoElement.mediaPlayer);
        }
    }
}
