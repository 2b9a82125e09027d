package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadSettingOnListener implements DialogInterface.OnClickListener {
    final DownloadSetSwitchClickListener dialog;

    DownloadSettingOnListener(DownloadSetSwitchClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Net permit 0 allows the mobile network, so the Wi-Fi-only switch goes off, as refreshState shows it.
        this.dialog.fragment.switchView.setOn(false);
        DownloadSettings.getInstance().setNetPermit(0);
    }
}
