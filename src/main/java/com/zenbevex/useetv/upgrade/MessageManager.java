package com.zenbevex.useetv.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.servicesdk.PushMessageCallback;
import com.talletia.servicesdk.program.ProgramInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The local message store: pushed messages, newest last, with their read state and the time of
 * the latest one, kept in the app's preferences. A message is a ProgramInfo: contentName is its
 * id, beginTime its title, mediaCode and ratingId its text, channelName its sender, contentCode
 * its time (yyyyMMddHHmmss), channelCode the content or page it links to, endTime its type, and
 * isEnabled() is true while it is unread.
 * New messages are asked of the portal's message list page; what it returns goes to the push
 * listener, which stores it.
 */
public class MessageManager {
	private static final String TAG = "MessageManager";
	private static MessageManager instance;

	private SharedPreferences preferences;
	private JSONArray messages = new JSONArray();
	private PushMessageCallback listener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized MessageManager getInstance() {
		if (instance == null) {
			instance = new MessageManager();
		}
		return instance;
	}

	public synchronized void init(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("push_messages", Context.MODE_PRIVATE);
		try {
			messages = new JSONArray(preferences.getString("messages", "[]"));
		} catch (Exception e) {
			messages = new JSONArray();
		}
	}

	/** The push listener that queried messages are handed to. */
	public void setListener(PushMessageCallback listener) {
		this.listener = listener;
	}

	public synchronized List<ProgramInfo> getMessages() {
		List<ProgramInfo> list = new ArrayList<ProgramInfo>();
		for (int i = 0; i < messages.length(); i++) {
			list.add(toProgramInfo(messages.optJSONObject(i)));
		}
		return list;
	}

	public List<ProgramInfo> queryAllMessages() {
		return getMessages();
	}

	/** The newest message, or null when there is none. */
	public synchronized ProgramInfo getLatestMessage() {
		if (messages.length() == 0) {
			return null;
		}
		return toProgramInfo(messages.optJSONObject(messages.length() - 1));
	}

	public synchronized int getUnreadCount() {
		int count = 0;
		for (int i = 0; i < messages.length(); i++) {
			if (!messages.optJSONObject(i).optBoolean("read")) {
				count++;
			}
		}
		return count;
	}

	public synchronized boolean containsMessage(String id) {
		return indexOf(id) >= 0;
	}

	public synchronized void addMessage(ProgramInfo info) {
		if (info == null || containsMessage(info.getContentName())) {
			return;
		}
		JSONObject message = new JSONObject();
		try {
			message.put("id", info.getContentName());
			message.put("title", info.getBeginTime());
			message.put("content", info.getRatingId());
			message.put("from", info.getChannelName());
			message.put("time", info.getContentCode());
			message.put("link", info.getChannelCode());
			message.put("type", info.getEndTime());
			message.put("read", false);
		} catch (Exception e) {
			Logger.error(TAG, "addMessage: " + e);
		}
		messages.put(message);
		save();
	}

	public synchronized void markAsRead(String id) {
		int index = indexOf(id);
		if (index >= 0) {
			try {
				messages.getJSONObject(index).put("read", true);
			} catch (Exception e) {
				Logger.error(TAG, "markAsRead: " + e);
			}
			save();
		}
	}

	public synchronized void deleteMessage(String id) {
		int index = indexOf(id);
		if (index >= 0) {
			messages.remove(index);
			save();
		}
	}

	public String getLastMessageTime() {
		return preferences == null ? "" : preferences.getString("last_time", "");
	}

	public void setLastMessageTime(String time) {
		if (preferences != null) {
			preferences.edit().putString("last_time", time).commit();
		}
	}

	/** The message that was opened last (the newest one). */
	public ProgramInfo getCurrentProgram() {
		return getLatestMessage();
	}

	/** Asks the portal for the messages sent after time; they reach the listener's onMessageList. */
	public void queryMessagesSince(String time) {
		String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_messagelist.jsp"
				.replace("{epgdomain}", WebConfig.getServerAddress()).replace("{frame}", WebConfig.getFrameName());
		try {
			url = url + "?begintime=" + URLEncoder.encode(time, "UTF-8");
		} catch (Exception e) {
			Logger.error(TAG, "queryMessagesSince: " + e);
		}
		load(url, true);
	}

	/** Fetches one message from the address its summary gave; it reaches the listener's onMessage. */
	public void fetchMessage(String url, String id) {
		load(url, false);
	}

	private void load(final String url, final boolean asList) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<ProgramInfo> found = new ArrayList<ProgramInfo>();
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestProperty("Cookie", WebConfig.getSessionCookie());
					InputStream in = null;
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					try {
						in = connection.getInputStream();
						byte[] buffer = new byte[4096];
						for (int n; (n = in.read(buffer)) > 0; ) {
							body.write(buffer, 0, n);
						}
					} finally {
						if (in != null) {
							in.close();
						}
						connection.disconnect();
					}
					JSONArray items = new JSONObject(body.toString("UTF-8")).optJSONArray("item");
					for (int i = 0; items != null && i < items.length(); i++) {
						found.add(toProgramInfo(items.getJSONObject(i)));
					}
				} catch (Exception e) {
					Logger.error(TAG, "load " + url + ": " + e);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (listener == null) {
							return;
						}
						if (asList) {
							listener.onMessageList(found.toArray(new ProgramInfo[found.size()]));
						} else if (!found.isEmpty()) {
							listener.onMessage(found.get(0));
						}
					}
				});
			}
		}).start();
	}

	private int indexOf(String id) {
		for (int i = 0; i < messages.length(); i++) {
			if (messages.optJSONObject(i).optString("id").equals(id)) {
				return i;
			}
		}
		return -1;
	}

	private void save() {
		if (preferences != null) {
			preferences.edit().putString("messages", messages.toString()).commit();
		}
	}

	private static ProgramInfo toProgramInfo(JSONObject message) {
		ProgramInfo info = new ProgramInfo();
		info.setContentName(message.optString("id"));
		info.setBeginTime(message.optString("title"));
		info.setMediaCode(message.optString("content"));
		info.setRatingId(message.optString("content"));
		info.setChannelName(message.optString("from"));
		info.setContentCode(message.optString("time"));
		info.setChannelCode(message.optString("link"));
		info.setEndTime(message.optString("type"));
		info.setEnabled(!message.optBoolean("read"));
		return info;
	}
}
