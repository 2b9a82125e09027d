/*
 * Keeps a VideoElement in step with its drawing surface. Creation stores the holder and then opens
 * the video or reattaches the existing player, and a size change may start playback. Destruction
 * drops the holder and resets the player unless it is in state 6.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.util.Log;
import android.view.SurfaceHolder;

/**
 * VideoElement callback class
 * 
 */
class VideoSurfaceCallback implements android.view.SurfaceHolder.Callback {
    final VideoElement videoElement;

    VideoSurfaceCallback(VideoElement videoelement)
    {
        videoElement = videoelement;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height)
    {
        Log.d(videoElement.logTag, "surfaceChanged");
        videoElement.surfaceWidth = width;
        videoElement.surfaceHeight = height;
        boolean targetPlaying = false;
        // Playback starts only with target state 3 and a surface the same size as the video: a
        // 1280x720 video starts on a 1280x720 surface but not on a 1920x1080 one.
        if (videoElement.targetState == 3) {
            targetPlaying = true;
        } else {
            targetPlaying = false;
        }
        boolean sizeMatches = false;
        if (videoElement.videoWidth == width && videoElement.videoHeight == height) {
            sizeMatches = true;
        } else {
            sizeMatches = false;
        }
        if (videoElement.mediaPlayer != null && targetPlaying && sizeMatches) {
            // A pending nonzero seekWhenReady is applied before start; zero means no seek.
            if (videoElement.seekWhenReady != 0) {
                videoElement.seekTo(videoElement.seekWhenReady);
            }
            videoElement.start();
            if (videoElement.mediaController != null) {
                videoElement.mediaController.show();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        Log.d(videoElement.logTag, "surfaceCreated");
        videoElement.surfaceHolder = surfaceholder;
        // Only an existing player in state 6 with target state 7 gets the new surface and is
        // resumed; any other case opens the video afresh.
        if (videoElement.mediaPlayer == null || videoElement.playerState != 6 || videoElement.targetState != 7) {
            videoElement.openVideo();
            return;
        } else {
            videoElement.mediaPlayer.setDisplay(videoElement.surfaceHolder);
            videoElement.resumePending();
            return;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        videoElement.surfaceHolder = null;
        if (videoElement.mediaController != null) {
            videoElement.mediaController.hide();
        }
        if (videoElement.playerState != 6) {
            videoElement.resetPlayer(true);
            return;
        }
    }
}
