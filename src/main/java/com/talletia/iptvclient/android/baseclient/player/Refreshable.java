package com.talletia.iptvclient.android.baseclient.player;

/**
 * 控件可以被刷新接口
 *
 */
public interface Refreshable
{
    /**
     * 更新控件显示内容 
     */
    public void refresh();
}
