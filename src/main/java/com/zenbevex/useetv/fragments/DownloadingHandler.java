/*
 * Handler that refreshes the downloading fragment's adapter according to the message code it
 * receives.
 */
package com.zenbevex.useetv.fragments;

import android.os.Handler;
import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class DownloadingHandler extends Handler {
	final DownloadingFragment downloadFragment;

	DownloadingHandler(DownloadingFragment downloadFragment) {
		this.downloadFragment = downloadFragment;
	}

	public void handleMessage(Message msg) {
		Logger.debug("DownloadingFragment",
				"UI Handler receive msg.what="
						+ msg.what);

		// Code 12 reloads the tasks and falls through to 11, so both end with
		// notifyDataSetChanged. Code 11 only refreshes the view, and any other code is logged and
		// ignored.
		switch (msg.what) {
		case 12:
			// reload the task list, then fall through to refresh the view
			downloadFragment.adapter.reloadTasks();
		case 11:
			downloadFragment.adapter.notifyDataSetChanged();
			break;
		}
	}
}
