/*
 * Handles the download dialog's positive button. It checks the fragment's download switch and sets
 * DownloadSettings' wifi permit to 0, the same outcome as cancelling the dialog.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadPositiveClickListener implements DialogInterface.OnClickListener {
    final SettingDownloadClickListener downloadClickListener;

    DownloadPositiveClickListener(SettingDownloadClickListener listener) {
        downloadClickListener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        downloadClickListener.fragment.downloadSwitch.setChecked(true);
        DownloadSettings.getInstance().setWifiPermit(0);
    }
}
