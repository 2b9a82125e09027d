/*
 * Handles the download dialog's negative button. It unchecks the fragment's download switch and
 * sets DownloadSettings' wifi permit to 1, the opposite of what the positive and cancel listeners
 * do.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadNegativeClickListener implements DialogInterface.OnClickListener {
    final SettingDownloadClickListener downloadClickListener;

    DownloadNegativeClickListener(SettingDownloadClickListener listener) {
        downloadClickListener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int i) {
        downloadClickListener.fragment.downloadSwitch.setChecked(false);
        DownloadSettings.getInstance().setWifiPermit(1);
    }
}
