/*
 * Builds and shows a CommonDialog with the given title and message and a single confirm button
 * with no listener. As a Runnable, the caller decides on which thread and when it runs; Android
 * dialogs must be shown on the UI thread.
 */
package com.zenbevex.useetv.adapter;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;

class ShowMessageRunnable implements Runnable {
	final String title;
	final String message;
	final DownloadingAdapter owner;

	ShowMessageRunnable(DownloadingAdapter outer, String title, String message) {
		this.owner = outer;
		this.title = title;
		this.message = message;
	}

	@Override
	public void run() {
		CommonDialog dialog = new CommonDialog(owner.activity);
		dialog.setTitle(title);
		dialog.setMessageView(message);
		dialog.setPositiveButton(R.string.confirm, null);
		dialog.show();
	}
}
