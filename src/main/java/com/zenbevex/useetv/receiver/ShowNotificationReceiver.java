/*
 * On each broadcast, posts a status-bar notification for the latest message held by the
 * MessageManager singleton. The message's media code becomes the text, its content name the
 * notification id and request code, and its content code the shown time. Tapping it broadcasts to
 * NotificationReceiver.
 */
package com.zenbevex.useetv.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.zenbevex.useetv.upgrade.MessageManager;
import com.talletia.servicesdk.program.ProgramInfo;
import com.zenbevex.useetv.R;

/**
 * 在状态栏显示Notification消息提示的广播接收器
 *
 */
public class ShowNotificationReceiver extends BroadcastReceiver {
	
	private MessageManager source;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		int resId = R.drawable.ic_launcher;
		CharSequence tickerText = context.getResources().getString(R.string.app_name);
		long when = System.currentTimeMillis();
		
		CharSequence contentTitle = context.getResources().getString(R.string.app_name);
		// Stays empty when the message has no media code.
		CharSequence contentText = "";

		source = MessageManager.getInstance();
		// When there is no message, nothing is posted.
		ProgramInfo info = source.getLatestMessage();
		if(info!=null){
			if(info.getMediaCode()!=null){
				contentText = info.getMediaCode();
			}
			// Also the notification id, so messages with the same content name replace each other
			// and different names stack; e.g. content name "7" posts id 7.
			int request = 0;
			// If the content name is not a number, request stays 0 and when keeps the current
			// time; if only the content code fails, the parsed id is kept.
			try {
				request = Integer.parseInt(info.getContentName());
				when = Integer.parseInt(info.getContentCode());
			}
			catch(Exception e){
				Log.d("UseeTv", e.getMessage());
			}
			Intent notificationIntent = new Intent(context, NotificationReceiver.class);
			notificationIntent.setAction("android.to.message.Action");
			// FLAG_UPDATE_CURRENT reuses a pending intent that has the same request code and
			// refreshes its extras.
			PendingIntent contentIntent = PendingIntent.getBroadcast(context, request, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// Android 8 and later show a notification only on a channel.
			Notification.Builder builder = new Notification.Builder(context);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Creating a channel whose id already exists makes no second channel, so this runs
				// on every broadcast.
				notificationManager.createNotificationChannel(new NotificationChannel("messages", contentTitle,
						NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(context, "messages");
			}
			Notification notification = builder.setSmallIcon(resId).setTicker(tickerText)
					.setWhen(when).setContentTitle(contentTitle).setContentText(contentText)
					.setContentIntent(contentIntent).build();
			// The assignment replaces any other default flags with sound only; FLAG_AUTO_CANCEL
			// removes the notification once tapped.
			notification.defaults = Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(request, notification);		
		}
	}
}
