/*
 * Stages of a pull-to-refresh gesture, from idle (RESET) through refresh completion.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

public enum RefreshState
{
    RESET,
    
    /** 下拉刷新 **/
    PULL_TO_REFRESH,
    
    /** 释放刷新 **/
    RELEASE_TO_REFRESH,
    
    /** 正在刷新 **/
    REFRESHING,
    
    /** 刷新完成 **/
    REFRESH_LOAD_FINISH;
}
