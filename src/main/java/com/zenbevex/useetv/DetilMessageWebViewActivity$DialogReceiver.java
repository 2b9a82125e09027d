package com.zenbevex.useetv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**广播接收消息框消息*/
public class DetilMessageWebViewActivity$DialogReceiver extends BroadcastReceiver {
	/**
	 * This is the activity that registered this receiver; each matching broadcast opens its return
	 * dialog.
	 */
	final DetilMessageWebViewActivity activity;
	
	public DetilMessageWebViewActivity$DialogReceiver(DetilMessageWebViewActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context paramContext, Intent intent) {
		String Action = intent.getAction();

			// Any other action is ignored.
			if ("com.zenbevex.useetv.DetilMessageWebViewActivity".equals(Action))
			{
				Log.d("MessageCenterActivity", "弹出推送对话框");
				activity.showReturnDialog();
			}
	}
}
