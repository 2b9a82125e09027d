package com.talletia.servicesdk.vod;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

/**
 * 封装视频节目选择回调接口
 * 
 */
public interface VodItemListener
{
    /**
     * 选择某一视频节目项时回调
     * 
     * @param si ServiceInfo
     * @param src ViewHolder
     */
    void onItemSelected(ServiceInfo si, ViewHolder src);
}
