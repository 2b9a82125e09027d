/*
 * Dialog option handler that stores path type 1 in DownloadSettings and then redraws the toggles
 * and storage label of the activity held by its ConfirmDialogClickListener.
 */
package com.zenbevex.useetv.download;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class SecondOptionDialogListener  implements DialogInterface.OnClickListener{
	final ConfirmDialogClickListener owner;
	
	SecondOptionDialogListener(ConfirmDialogClickListener paramClearCacheClickListener)
	{
		this.owner = paramClearCacheClickListener;
	}
	  @Override
	  public void onClick(DialogInterface paramDialogInterface , int paramInt)
	  {
	    DownloadSettings.getInstance().setStorePathType(1);
	    this.owner.activity.refreshToggles();
	  }
	}
