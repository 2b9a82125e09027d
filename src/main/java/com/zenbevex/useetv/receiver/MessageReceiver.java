/*
 * Forwards each received broadcast to one static ReceiverCallback shared by all instances.
 * setCallback replaces it, and while none is set a broadcast is only logged.
 */
package com.zenbevex.useetv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import android.util.Log;

/**
 * 消息广播接收器，接受到消息时调用ReceiverCallback的onMessage方法
 *
 */
public class MessageReceiver extends BroadcastReceiver {
	
	private static ReceiverCallback callback = null;
	
	/**
	 * 设置消息广播接收回调
	 */
	public static void setCallback(ReceiverCallback callback){
		MessageReceiver.callback = callback;
	}
	
	/**
	 * 接收广播消息，回调onMessage方法
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("MessageReceiver", "广播接收消息回调");
		if(null != callback){
			Log.d("MessageReceiver", "广播接收消息回调");
			callback.onMessage(context, intent);
		}
	}
}
