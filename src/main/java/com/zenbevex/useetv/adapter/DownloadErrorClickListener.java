package com.zenbevex.useetv.adapter;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;

/**
 * Dialog button handler that restarts the owner's download task.
 */
class DownloadErrorClickListener implements DialogInterface.OnClickListener {
	final ProgressItemClickListener owner;

	DownloadErrorClickListener(ProgressItemClickListener caller) {
		this.owner = caller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int errorCode = DownloadTaskMgr.getInstance().startTask(owner.item);
		// Only -91 and -93 show an alert, each with its own message. Every other return code shows
		// nothing.
		if(errorCode == -91) {
			owner.adapter.showAlert(owner.adapter.activity.getResources().getString(0x7f0b01c8), owner.adapter.activity.getResources().getString(0x7f0b0038));
		} else if(errorCode == -93) {
			owner.adapter.showAlert(owner.adapter.activity.getResources().getString(0x7f0b01c8), owner.adapter.activity.getResources().getString(0x7f0b003a));
		}
	}
}
