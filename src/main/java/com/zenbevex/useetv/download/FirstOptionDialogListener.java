/*
 * Dialog option handler that stores path type 0 in DownloadSettings and then has the activity held
 * by its ClearCacheClickListener redraw its toggles and storage label.
 */
package com.zenbevex.useetv.download;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class FirstOptionDialogListener implements DialogInterface.OnClickListener{
	final ClearCacheClickListener owner;
	
	FirstOptionDialogListener(ClearCacheClickListener paramClearCacheClickListener)
	{
		this.owner = paramClearCacheClickListener;
	}
	  @Override
	  public void onClick(DialogInterface paramDialogInterface , int paramInt)
	  {
		 DownloadSettings.getInstance().setStorePathType(0);
	    this.owner.activity.refreshToggles();
	  }
	}
