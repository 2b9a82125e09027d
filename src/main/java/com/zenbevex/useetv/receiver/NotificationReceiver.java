/*
 * Handles a tap on a message notification by starting the main screen with the message center on
 * top, so Back from the message center returns to the main screen.
 */
package com.zenbevex.useetv.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.MessageCenterActivity;

/**
 * Notification消息提示广播接收器
 *
 */
public class NotificationReceiver extends BroadcastReceiver{
	
	/**
	 * 打开主界面，跳到消息中心
	 */
	@Override
	public void onReceive(Context context, Intent intentIn) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		am.getRunningAppProcesses();
		Log.d("NotificationReceiver", "the app process is server");
		// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity;
		// startActivities stacks the intents in array order.
		Intent intent = new Intent(context , MainActivityNew.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivities(new Intent[]{ intent ,
				new Intent(context, MessageCenterActivity.class)});
	}
	
}
