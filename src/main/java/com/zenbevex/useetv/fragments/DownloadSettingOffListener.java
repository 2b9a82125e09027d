package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadSettingOffListener implements DialogInterface.OnClickListener {
    final DownloadSetSwitchClickListener dialog;

    DownloadSettingOffListener(DownloadSetSwitchClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Net permit 1 keeps downloads on Wi-Fi only, so the switch stays on, as refreshState shows it.
        this.dialog.fragment.switchView.setOn(true);
        DownloadSettings.getInstance().setNetPermit(1);
    }
}
