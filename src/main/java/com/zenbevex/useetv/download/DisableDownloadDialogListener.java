/*
 * Cancel handler for DownloadToggleClickListener's pause warning: unchecks pauseToggle and sets
 * net permit to 1, the same state a click reaches directly when the permit was 0.
 */
package com.zenbevex.useetv.download;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DisableDownloadDialogListener implements DialogInterface.OnClickListener {
    final DownloadToggleClickListener owner;

    DisableDownloadDialogListener(DownloadToggleClickListener _owner) {
        owner = _owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activity.pauseToggle.setChecked(false);
        DownloadSettings.getInstance().setNetPermit(1);
    }
}
