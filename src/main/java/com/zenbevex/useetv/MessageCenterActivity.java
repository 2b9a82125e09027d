/*
 * Builds the message list from MessageManager in onCreate, hands tap, swipe and close events to
 * helper classes that call back into this activity, and reloads the list whenever the in-app
 * broadcast named after this class arrives. messageList is the state the adapter draws from, so
 * every reload replaces it and then notifies the adapter. Catch-up playback runs in two steps:
 * playTvod(StreamInfo) sends the portal request, and the six-argument playTvod turns the reply
 * into player extras, naming the programme with contentName as it stands at that moment.
 */
package com.zenbevex.useetv;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevex.useetv.model.NoteInfo;
import com.zenbevex.useetv.playback.LocalPlayer;
import com.zenbevex.useetv.upgrade.MessageManager;
import com.zenbevex.useetv.widget.DelSlideListView;
import com.talletia.iptvclient.android.androidsdk.HttpRequest2;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.baseclient.loadweb.AppPreferences;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.model.StreamInfo;
import com.talletia.iptvclient.android.baseclient.popup.DialogCallback;
import com.talletia.servicesdk.codetrans.CodeTransApi;
import com.talletia.servicesdk.program.ProgramInfo;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * The message center: pushed messages, newest first. A tap marks a message read and opens the
 * page it links to, or the content it names (film, series, channel or catch-up programme);
 * sliding a row away deletes the message.
 */
public class MessageCenterActivity extends FragmentActivity {
	static DialogCallback closeListener;

	String contentName;
	String contentUrl;
	List<ProgramInfo> messageList;
	MessageManager messageDao;
	DelSlideListView slideListView;
	BaseAdapter messageAdapter;
	ProgressDialog loadingDialog;
	StreamInfo tvodProgram = new StreamInfo();
	AppPreferences session;
	View tokenView;
	/**
	 * Only reloads; the broadcast's extras are ignored.
	 */
	private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadMessages();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_center);
		session = new AppPreferences(this);
		messageDao = MessageManager.getInstance();
		messageDao.init(this);
		loadingDialog = new ProgressDialog(this);
		tokenView = findViewById(R.id.message_center_title);
		slideListView = (DelSlideListView) findViewById(R.id.message_center_list);
		messageAdapter = new MessageListAdapter();
		slideListView.setAdapter(messageAdapter);
		slideListView.setOnItemClickListener(new MessageItemClickListener(this));
		slideListView.setSlidePositionListener(new MessageSwipeListener(this));
		((Button) findViewById(R.id.message_center_close)).setOnClickListener(new CloseClickListener(this));
		loadMessages();
		IntentFilter filter = new IntentFilter("com.zenbevex.useetv.MessageCenterActivity");
		// RECEIVER_NOT_EXPORTED exists from API 33 and keeps broadcasts sent by other apps out of
		// this receiver; older releases take the two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(refreshReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; without it the destroyed activity's receiver
		// stays registered and leaks.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	final void loadMessages() {
		messageList = messageDao.queryAllMessages();
		// Reverses the queried list in place, so its last message becomes the first row.
		Collections.reverse(messageList);
		messageAdapter.notifyDataSetChanged();
	}

	/** A link to a web page, as opposed to a content code. */
	boolean isUrl(String link) {
		return link != null && (link.startsWith("http://") || link.startsWith("https://"));
	}

	/** Asks the portal what the content code names; ContentSkipCallback then opens it. */
	void skipToContent(String code) {
		new CodeTransApi().startLoad("", code, "", new ContentSkipCallback(this));
	}

	void dismissPopup() {
		// Only redraws the rows, so changes already made to messageList entries, such as a read
		// flag, become visible.
		messageAdapter.notifyDataSetChanged();
	}

	void hideProgress() {
		loadingDialog.dismiss();
	}

	/** Asks the portal for the catch-up programme's streams; TvodResultHandler plays them. */
	void playTvod(StreamInfo info) {
		String url = "http://{epgdomain}:8080/iptvepg/{frame}/get_tvodbyid.jsp?id=" + info.getProgramCode();
		url = url.replace("{epgdomain}", WebConfig.getServerAddress()).replace("{frame}", WebConfig.getFrameName());
		HttpRequest2 request = new HttpRequest2();
		// The login session cookie lets the portal treat the request as the signed-in user's.
		request.setHeader("Cookie", "JSESSIONID=" + SDKLoginMgr.getInstance().getHTTPSessionID());
		request.execute(url, "GET", "", new TvodResultHandler(this, info));
	}

	/** Plays the catch-up programme: the first stream, with the others by definition. */
	void playTvod(StreamInfo info, String stream, String[] streams, String[] definitions, JSONObject item,
			String authid) {
		hideProgress();
		Bundle extras = new Bundle();
		extras.putString("URL", stream);
		// Indexed by definition code: 1 maps to url_sd, 2 to url_sd_h and 4 to url_hd; slots 0 and
		// 3 are never read.
		String[] keys = {"", "url_sd", "url_sd_h", "", "url_hd"};
		// Walks only as far as the shorter array; for example definitions {"2","4","9"} with
		// streams {a,b} sets url_sd_h to a and url_hd to b, and a repeated code keeps its last
		// stream.
		for (int i = 0; i < definitions.length && i < streams.length; i++) {
			int definition = "1".equals(definitions[i]) ? 1 : "2".equals(definitions[i]) ? 2 : "4".equals(definitions[i]) ? 4 : 0;
			if (definition > 0 && streams[i] != null && streams[i].length() > 0) {
				extras.putString(keys[definition], streams[i]);
			}
		}
		// Null or empty authid becomes -1; any other value must be a decimal int or parseInt
		// throws.
		extras.putInt("authid", authid == null || authid.length() == 0 ? -1 : Integer.parseInt(authid));
		extras.putString("tv_id", item.optString("tv_id"));
		extras.putString("prevue_name", contentName);
		NoteInfo note = new NoteInfo();
		note.setChannelCode(item.optString("channelcode"));
		note.setColumnCode(item.optString("columncode"));
		note.setNote("1");
		new LocalPlayer().playTvod(note, extras, this);
	}

	/** Rows: title, text and time of each message; unread ones in bold. */
	private class MessageListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Zero rows before the first load, while messageList is still null.
			return messageList == null ? 0 : messageList.size();
		}

		@Override
		public Object getItem(int position) {
			return messageList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they shift after a deletion.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.message_center_item, parent, false);
			}
			ProgramInfo message = messageList.get(position);
			TextView title = (TextView) view.findViewById(R.id.message_item_title);
			title.setText(message.getBeginTime());
			// Set on every bind because a recycled row would otherwise keep the previous row's
			// weight.
			title.setTypeface(null, message.isEnabled() ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
			((TextView) view.findViewById(R.id.message_item_content)).setText(message.getMediaCode());
			((TextView) view.findViewById(R.id.message_item_time)).setText(message.getContentCode());
			return view;
		}
	}
}
