/*
 * Copies each buffering percentage the MediaPlayer reports into the VideoElement's bufferPercent,
 * overwriting the previous value; nothing else is done with it here.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.media.MediaPlayer;

/**
 * Video buffer callback class
 * 
 */
class VideoBufferingListener implements android.media.MediaPlayer.OnBufferingUpdateListener {
    final VideoElement videoElement;

    VideoBufferingListener(VideoElement videoelement)
    {
        videoElement = videoelement;
    }

    public void onBufferingUpdate(MediaPlayer mediaplayer, int percent)
    {
        videoElement.bufferPercent = percent;
    }
}
