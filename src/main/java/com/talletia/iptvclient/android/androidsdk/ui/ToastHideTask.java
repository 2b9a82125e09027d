/*
 * Timer task that advances a repeated toast by calling showWithTimeout with its count plus one.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import java.util.TimerTask;

final class ToastHideTask extends TimerTask {
	final StyledToast toast;
	final int count;
	ToastHideTask(StyledToast pToast,int cnt){
		this.toast=pToast;
		this.count=cnt;
	}
	@Override
	public void run() {
		ToastHelper.showWithTimeout(toast,count+1);
	}	
}
