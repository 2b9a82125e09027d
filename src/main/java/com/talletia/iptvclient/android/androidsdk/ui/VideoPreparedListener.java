/*
 * Runs when the VideoElement's player has prepared. It sets playerState to 2, notifies the
 * element's prepared listener, enables the controller and records the video size. It then applies
 * any pending seek and starts playback when targetState is 3. Finally it sends message 1002 so the
 * element's handler sizes the surface to the video.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoElement videoElement;

    VideoPreparedListener(VideoElement videoElement) {
        this.videoElement = videoElement;
    }

    public void onPrepared(MediaPlayer mp) {
        videoElement.playerState = 2;
        if (videoElement.preparedListener != null) {
            videoElement.preparedListener.onPrepared(videoElement.mediaPlayer);
        }
        
        if (videoElement.mediaController != null) {        
            videoElement.mediaController.setEnabled(true);
            
        }
        
        // Stored before the checks below and before message 1002, both of which read these fields.
        videoElement.videoWidth = mp.getVideoWidth();
        videoElement.videoHeight = mp.getVideoHeight();

        int seekToPosition = videoElement.seekWhenReady;
        // Zero means no pending seek; a nonzero seekWhenReady is applied before start, so playback
        // begins at that position.
        if (seekToPosition != 0) {
            videoElement.seekTo(seekToPosition);
        }
        if (videoElement.videoWidth != 0 && videoElement.videoHeight != 0) {

            // When the surface size differs from the video's, this path neither starts playback
            // nor shows the controller, even when targetState is 3.
            if (videoElement.surfaceWidth == videoElement.videoWidth
                    && videoElement.surfaceHeight == videoElement.videoHeight) {
                // The size didn't change, so no "surface changed" callback
                // will come; update the media controller here.
                if (videoElement.targetState == 3) {
                    videoElement.start();
                    if(videoElement.mediaController != null)
                    	videoElement.mediaController.show();
                } else if (!videoElement.isPlaying()
                        && (seekToPosition != 0 || videoElement.getCurrentPosition() > 0)) {
                	if (videoElement.mediaController != null) {
                		videoElement.mediaController.show(0);
                	}
                }
            }
        } else {
            // We don't know the video size yet, but should start anyway.
            // The video size might be reported to us later.
            if (videoElement.targetState == 3) {
                videoElement.start();
            }
        }

        // 通知主线程按视频尺寸调整SurfaceView
        android.os.Message message = new android.os.Message();
        message.what = 1002;
        videoElement.eventHandler.sendMessage(message);

    }
}
