/*
 * Shows message toasts through one static StyledToast styled by ToastStyler, which reads the
 * static backgroundRes and textColorRes. Messages over 100 characters are shown repeatedly through
 * showWithTimeout and ToastHideTask.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.widget.Toast;

import com.talletia.iptvclient.android.androidsdk.log.Counter;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ToastHelper extends Counter{
	static int backgroundRes = 0;
	static int textColorRes = 0;

	/**
	 * 快捷显示Toast提示框
	 */
	private static StyledToast tstStatusTip = null;
	private static String msgTip;

	
	
	/***************** 使用Toast显示提示 *********************/	
	
	public static void show(Context ctxActivity, String strMsg) {
		if (ctxActivity == null || StringUtils.isEmpty(strMsg)) {
			Logger.warning("ShowMsg", "ctxActivity is null or strMsg is null!");
			return;
		}


		int msgLength = strMsg.length();

		// A new toast is created on first use or when the text differs from msgTip; an identical
		// repeat reuses the previous toast and keeps its duration.
		if ((tstStatusTip==null) || !strMsg.equals(msgTip)){
			// message length in (40,100]: long duration;
			// otherwise short duration
			if (msgLength>40 && msgLength<=100)
				tstStatusTip = StyledToast.create(ctxActivity, Toast.LENGTH_LONG); 
			else 
				tstStatusTip = StyledToast.create(ctxActivity, Toast.LENGTH_SHORT);				
		}


		ToastStyler styler = new ToastStyler();
		tstStatusTip.setMessage(strMsg,styler);
		
		// 超长消息重复显示几次
		if (msgLength>100) 
			ToastHelper.showWithTimeout(tstStatusTip, 0);
		else 
			tstStatusTip.show();
		
		msgTip = strMsg;

	
	}
	
	static void showWithTimeout(StyledToast toast,int start){
		// start counts the shows: calls with 0, 1 and 2 each show the toast and schedule the next
		// call 1500 ms later, so a message over 100 characters appears three times and the call
		// with 3 stops the chain.
		if (start<=2){
			toast.show();
			final ToastHideTask task = new ToastHideTask(toast,start);
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						task.run();
					} finally {
						timer.cancel();
					}
				}
			}, 1500);
		}
	}
		
}
