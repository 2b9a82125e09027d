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
        // Switch off pairs with net permit 1. DownloadSettingOnListener pairs switch on with 0.
        this.dialog.fragment.switchView.setOn(false);
        DownloadSettings.getInstance().setNetPermit(1);
    }
}
