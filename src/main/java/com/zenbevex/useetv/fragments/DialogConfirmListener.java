/*
 * Dialog button handler built by a DownloadClearClickListener. It ignores which button was
 * pressed, sets the download store path type to 1 and then has the owning fragment refresh its
 * state.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DialogConfirmListener implements DialogInterface.OnClickListener {
	final DownloadClearClickListener dialogHolder;
	
	DialogConfirmListener(DownloadClearClickListener dialogHolder)
	{
		this.dialogHolder = dialogHolder;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		DownloadSettings.getInstance().setStorePathType(1);
		
		dialogHolder.fragment.refreshState();
	}
}
