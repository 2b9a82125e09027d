/*
 * Receiver owned by MsgService that ignores the intent's contents; on any broadcast it activates
 * BroadcastReceiverActivity only while its reference count is zero or below, so an instance that
 * is already active is not activated again.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * MsgService的广播接收器
 */
class KeepAliveReceiver extends BroadcastReceiver {
	
	/**
     * 所属服务
     */
    final MsgService service;

    /**
     * 构造函数
     * @param service 所属服务
     */
    KeepAliveReceiver(MsgService service)
    {
        super();
        this.service = service;
    }
    
	@Override
	public void onReceive(Context context, Intent intent) {

        //引用计数不大于0时激活BroadcastReceiverActivity
        if (BroadcastReceiverActivity.getReferenceCount() <= 0)
        {
        	BroadcastReceiverActivity.activate();
        }
	}

}
