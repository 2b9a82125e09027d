package com.zenbevex.useetv.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * 广播接收器回调接口(a callback interface of android BroadcastReceiver)
 *
 */
public interface ReceiverCallback {
	//从广播接收器的onReceive方法执行回调
	void onMessage(Context context, Intent intent);
}
