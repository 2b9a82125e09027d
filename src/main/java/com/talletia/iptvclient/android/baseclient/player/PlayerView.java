/*
 * Operations a player view offers: seeking, a readiness callback, and the video's width, height
 * and current position.
 */
package com.talletia.iptvclient.android.baseclient.player;

/**
 * 播放器接口
 */
public interface PlayerView
{
    void seekTo(int pos);

    void onPlayerReady();

    int getVideoWidth();

    int getVideoHeight();
    
    int getCurrentPosition();
    
}
