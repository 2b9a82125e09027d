package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

/**
 * Turns the switch on and stores net permit 1, keeping the two in step.
 */
class EnableOptionClickListener implements DialogInterface.OnClickListener {
    final DownloadSetSwitchCallback owner;

    EnableOptionClickListener(DownloadSetSwitchCallback callback) {
        super();
        owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        owner.fragment.switchView.setOn(true);
        DownloadSettings.getInstance().setNetPermit(1);
    }
}
