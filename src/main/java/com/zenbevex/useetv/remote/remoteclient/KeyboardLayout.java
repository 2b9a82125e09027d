/*
 * Numeric keypad view that inflates keyboard_layout into itself, scales each panel and key with
 * DisplayHelper, and turns key clicks into text commands. Digit keys also append to the local
 * input field. Every click that reaches the end of onClick posts a what 1 message
 * "action:1;value:<value>" to SendThread's work handler, which is fetched in initViews and fetched
 * again lazily while it is null. Gesture callbacks consume nothing.
 */
package com.zenbevex.useetv.remote.remoteclient;

import com.zenbevex.useetv.R;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenbevex.useetv.remote.client.RemoteClient;
import com.zenbevex.useetv.remote.client.SendThread;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.ui.DisplayHelper;

public class KeyboardLayout extends RelativeLayout implements GestureDetector.OnGestureListener,
		View.OnClickListener {

	RelativeLayout topPanel;
	EditText inputField;
	RelativeLayout bottomPanel;
	ImageView keyVolumeDown, keyVolumeUp, keyMenu, keyOk, key1, key2, key3, key4, key5, key6,
			key7, key8, key9, key0, keyNext, keyBackspace;
	LinearLayout keypadLayout;
	RemoteClient remoteClient;
	/**
	 * 触屏事件监听
	 */
	private GestureDetector mGestureDetector;

	public KeyboardLayout(Context context) {
		super(context);
		initViews(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	/**
	 * Called from all three constructors, so every way of building the view ends with the same
	 * children and listeners.
	 */
	void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root, inflate attaches the layout to this view and returns the root, so
		// the lookups below search this view.
		View view = inflater.inflate(R.layout.keyboard_layout, this);

		// 键盘
		keypadLayout = (LinearLayout) view.findViewById(R.id.keypad_layout);
		DisplayHelper.adjustView(keypadLayout);

		// 顶端面板
		topPanel = (RelativeLayout) view.findViewById(R.id.top_panel);
		DisplayHelper.adjustView(topPanel);

		// 底端面板
		bottomPanel = (RelativeLayout) view.findViewById(R.id.bottom_panel);
		DisplayHelper.adjustView(bottomPanel);

		// 编辑框
		inputField = (EditText) view.findViewById(R.id.input_field);
		DisplayHelper.adjustView(inputField);

		// 菜单键
		keyMenu = (ImageView) view.findViewById(R.id.key_menu);
		DisplayHelper.adjustView(keyMenu);
		
		// 音量加
		keyVolumeUp = (ImageView) view.findViewById(R.id.key_volume_up);
		DisplayHelper.adjustView(keyVolumeUp);

		// 音量减
		keyVolumeDown = (ImageView) view.findViewById(R.id.key_volume_down);
		DisplayHelper.adjustView(keyVolumeDown);

		// 确定键
		keyOk = (ImageView) view.findViewById(R.id.key_ok);
		DisplayHelper.adjustView(keyOk);

		// 键盘键
		key1 = (ImageView) view.findViewById(R.id.key1);
		DisplayHelper.adjustView(key1);
		key2 = (ImageView) view.findViewById(R.id.key2);
		DisplayHelper.adjustView(key2);
		key3 = (ImageView) view.findViewById(R.id.key3);
		DisplayHelper.adjustView(key3);
		key4 = (ImageView) view.findViewById(R.id.key4);
		DisplayHelper.adjustView(key4);
		key5 = (ImageView) view.findViewById(R.id.key5);
		DisplayHelper.adjustView(key5);
		key6 = (ImageView) view.findViewById(R.id.key6);
		DisplayHelper.adjustView(key6);
		key7 = (ImageView) view.findViewById(R.id.key7);
		DisplayHelper.adjustView(key7);
		key8 = (ImageView) view.findViewById(R.id.key8);
		DisplayHelper.adjustView(key8);
		key9 = (ImageView) view.findViewById(R.id.key9);
		DisplayHelper.adjustView(key9);
		key0 = (ImageView) view.findViewById(R.id.key0);
		DisplayHelper.adjustView(key0);
		keyNext = (ImageView) view.findViewById(R.id.key_next);
		DisplayHelper.adjustView(keyNext);
		keyBackspace = (ImageView) view.findViewById(R.id.key_backspace);
		DisplayHelper.adjustView(keyBackspace);
		
		// All sixteen key views share this one listener, and onClick tells them apart by identity.
		key1.setOnClickListener(this);
		key2.setOnClickListener(this);
		key3.setOnClickListener(this);
		key4.setOnClickListener(this);
		key5.setOnClickListener(this);
		key6.setOnClickListener(this);
		key7.setOnClickListener(this);
		key8.setOnClickListener(this);
		key9.setOnClickListener(this);
		key0.setOnClickListener(this);
		keyVolumeUp.setOnClickListener(this);
		keyVolumeDown.setOnClickListener(this);
		keyOk.setOnClickListener(this);
		keyNext.setOnClickListener(this);
		keyBackspace.setOnClickListener(this);
		keyMenu.setOnClickListener(this);
		inputField.setClickable(false);
		// The detector reports gestures to this view's callbacks only for events passed to its
		// onTouchEvent.
		mGestureDetector = new GestureDetector(this);

		// May be null if getWorkHandler returns null here; onClick fetches it again in that case.
		handler = SendThread.getInstance().getWorkHandler();
	}

	void setRemoteClient(RemoteClient remoteClient) {
		this.remoteClient = remoteClient;
	}

	/**
	 * Cached work handler of SendThread that receives every command built in onClick.
	 */
	Handler handler = null;
	
	/**
	 * Each gesture callback returns false and none acts on the event, except onFling, which only
	 * logs the two actions.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.d("KeyboardLayout", "e1:" + e1.getAction() + "; e2:" + e2.getAction());
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onClick(View view) {
		// Stays empty for keys without a branch below, such as the menu key, which then sends
		// "action:1;value:".
		String value = "";
		if(null == handler) {
			handler = SendThread.getInstance().getWorkHandler();
		}
		Message msg;
		// OK and Next return early, so they change nothing and send nothing.
		if (keyOk == view) {
			return;
		} else if (key1 == view) {
			inputField.append("1");
			value = "1";
		} else if (key2 == view) {
			inputField.append("2");
			value = "2";
		} else if (key3 == view) {
			inputField.append("3");
			value = "3";
		} else if (key4 == view) {
			inputField.append("4");
			value = "4";
		} else if (key5 == view) {
			inputField.append("5");
			value = "5";
		} else if (key6 == view) {
			inputField.append("6");
			value = "6";
		} else if (key7 == view) {
			inputField.append("7");
			value = "7";
		} else if (key8 == view) {
			inputField.append("8");
			value = "8";
		} else if (key9 == view) {
			inputField.append("9");
			value = "9";
		} else if (key0 == view) {
			inputField.append("0");
			value = "0";
		} else if (keyNext == view) {
			return;
		} else if (keyBackspace == view) {
			// An empty field skips deletion. Otherwise the character before the cursor is deleted:
			// "123" with the cursor at 3 deletes 2 to 3 and leaves "12". A cursor at 0 deletes
			// nothing, and "backspace" is sent in every case.
			if(StringUtils.isEmpty(inputField.getText().toString())) {
				
			} else if(inputField.getSelectionStart() > 0) {
				inputField.getText().delete(inputField.getSelectionStart() - 1, inputField.getSelectionStart());
			}
			value = "backspace";
			
		} else if (keyVolumeDown == view) {
			value = "vdown";
			
		} else if (keyVolumeUp == view) {
			value = "vup";
			
		}
		// 1: send text command
		msg = new Message();
		msg.what = 1;
		msg.obj = "action:1;value:" + value;
		// Drops any what 1 message still queued, so only the newest waits: tapping 1 then 2 before
		// the first is handled sends just "action:1;value:2".
		handler.removeMessages(1);
		handler.sendMessage(msg);
	}
}
