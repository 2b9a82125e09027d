package com.talletia.iptvclient.android.androidsdk.ui;

import android.media.MediaPlayer;

/**
 * 
 * MediaPlayer的事件回调处理接口，用户可以实现这些事件触发时进行响应处理。
 * 
 *
 */

public interface MediaPlayerCallback {

   
    /**
     * 媒体播放器准备完成事件触发时会调用该接口方法
     * 
     * @param mp MediaPlayer
     */
    void onPrepared(MediaPlayer mp);

    /**
     *  网络缓冲更新进度事件触发时会调用该接口方法（比如缓冲进度更新和缓冲完成）。
     *
     * @param mp MediaPlayer
     * @param percent 缓冲进度
     */
    void onBufferingUpdate(MediaPlayer mp, int percent);
  
    /**
     * 播放器异常事件触发时会调用该接口方法
     *
     * @param mp MediaPlayer
     * @param what > CRITICAL: K_MP_ERROR_SERVER_DIED(100), K_MP_ERROR_UNKNOWN(1)
     * @param extra 参照MediaPlayer.java类里中的定义
     */
    void onError(MediaPlayer mp, int what, int extra);

    /**
     * 接口方法会被调用当文件播放完成时。
     *
     * @param mp MediaPlayer
     */
    void onCompletion(MediaPlayer mp);
    
    /**
     * Called for MediaPlayer info events, with what and extra as the player reported them.
     */
    void onInfo(MediaPlayer mp, int what, int extra);
}
