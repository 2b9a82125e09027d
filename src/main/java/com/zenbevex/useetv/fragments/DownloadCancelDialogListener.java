/*
 * When the download dialog is cancelled, turns the fragment's download switch back on and sets
 * DownloadSettings' wifi permit to 0. This is the same outcome as the positive button.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadCancelDialogListener implements DialogInterface.OnCancelListener {
    final SettingDownloadClickListener downloadClickListener;

    DownloadCancelDialogListener(SettingDownloadClickListener listener) {
        downloadClickListener = listener;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        downloadClickListener.fragment.downloadSwitch.setChecked(true);
        DownloadSettings.getInstance().setWifiPermit(0);
    }
}
