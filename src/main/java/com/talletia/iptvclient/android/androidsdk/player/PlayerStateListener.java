package com.talletia.iptvclient.android.androidsdk.player;

/**
 * 音视频播放器状态监听器
 */
public interface PlayerStateListener
{
}
