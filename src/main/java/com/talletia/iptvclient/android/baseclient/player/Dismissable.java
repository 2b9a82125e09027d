package com.talletia.iptvclient.android.baseclient.player;

/**
 * 控件隐藏监听接口
 *
 */
public interface Dismissable
{
    /**
     * 控件隐藏时调用
     */
    void dismiss();
}
