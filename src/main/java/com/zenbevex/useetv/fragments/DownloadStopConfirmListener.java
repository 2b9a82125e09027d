package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

/**
 * Confirms switching the download store back to path type 0 (internal) and redraws the
 * settings screen.
 */
class DownloadStopConfirmListener implements DialogInterface.OnClickListener {
    final DownloadStopClickListener2 owner;

    DownloadStopConfirmListener(DownloadStopClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadSettings.getInstance().setStorePathType(0);
        owner.fragment.refreshState();
    }
}
