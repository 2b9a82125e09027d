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
        // Switch on pairs with net permit 0, the inverse of DownloadSettingOffListener's 1.
        this.dialog.fragment.switchView.setOn(true);
        DownloadSettings.getInstance().setNetPermit(0);
    }
}
