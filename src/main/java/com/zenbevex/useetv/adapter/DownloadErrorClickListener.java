/*
 * Dialog button handler that restarts its ProgressItemClickListener's download item through
 * DownloadTaskMgr. A result of -91 is reported with the network connection failed text and -93
 * with the storage path text; any other code shows no alert.
 */
package com.zenbevex.useetv.adapter;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.zenbevex.useetv.R;

class DownloadErrorClickListener implements DialogInterface.OnClickListener {
	final ProgressItemClickListener owner;

	DownloadErrorClickListener(ProgressItemClickListener caller) {
		this.owner = caller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int errorCode = DownloadTaskMgr.getInstance().startTask(owner.item);
		if(errorCode == -91) {
			owner.adapter.showAlert(owner.adapter.activity.getResources().getString(R.string.commom_notice), owner.adapter.activity.getResources().getString(R.string.network_connection_failed));
		} else if(errorCode == -93) {
			owner.adapter.showAlert(owner.adapter.activity.getResources().getString(R.string.commom_notice), owner.adapter.activity.getResources().getString(R.string.storage_path_not_exist));
		}
	}
}
