/*
 * OK handler for the pause warning: checks pauseToggle and sets net permit to 0, the state in
 * which the next toggle click reverts without a dialog.
 */
package com.zenbevex.useetv.download;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class EnableDownloadDialogListener implements DialogInterface.OnClickListener {
    final DownloadToggleClickListener owner;

    EnableDownloadDialogListener(DownloadToggleClickListener _owner) {
        owner = _owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activity.pauseToggle.setChecked(true);
        DownloadSettings.getInstance().setNetPermit(0);
    }
}
