package com.zenbevex.useetv.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zenbevex.useetv.upgrade.MessageManager;

import java.util.List;
import java.util.Timer;

/**
 * Started after login: asks for the messages sent since the last one it has, now and then every
 * minute, and hands them to PushMessageListener, which stores them and tells the screens.
 * Clients in this process bind to it through LocalBinder.
 */
public class PushMessageService extends Service {
	private static final long REFRESH_MILLIS = 60000;

	MessageManager messageManager;
	/** The same store, under the names the listener and the query task use. */
	MessageManager messageStore;
	MessageManager settings;
	private final Handler handler = new MessageHandler(this);
	private final IBinder binder = new LocalBinder(this);
	private Timer timer;

	public static boolean isAppInForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.processName.equals(context.getPackageName())) {
					return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		messageManager = MessageManager.getInstance();
		messageManager.init(this);
		messageManager.setListener(new PushMessageListener(this));
		messageStore = messageManager;
		settings = messageManager;
		timer = new Timer();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		refreshMessages();
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/** Queries now and asks the handler to do it again in a minute. */
	void refreshMessages() {
		timer.schedule(new TimestampQueryTask(this), 0);
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, REFRESH_MILLIS);
	}

	/**
	 * Looks up the play addresses of a series episode and queues the one of the chosen definition
	 * (title: "SD", "SD-H" or "HD", as the episode picker names it) for download.
	 */
	public void startDownload(String title, String seriesContentId, String contentId, String tag,
			String mediaId, String programName) {
		MultiplePlayUrlCallback loader = new MultiplePlayUrlCallback(this, contentId, "1", seriesContentId, "",
				new PlayUrlDownloadCallback(this, title, contentId, programName));
		// the addresses come as the raw answer, which the loader parses into one per definition
		loader.setRawMode(true);
		loader.load();
	}

	@Override
	public void onDestroy() {
		handler.removeMessages(1);
		timer.cancel();
		super.onDestroy();
	}
}
