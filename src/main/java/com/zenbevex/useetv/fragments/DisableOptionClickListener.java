/*
 * Dialog button handler that turns the owning fragment's switch off and records net permit 0 in
 * the shared download settings. Doing both keeps the switch and the stored setting in step.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DisableOptionClickListener implements DialogInterface.OnClickListener {
    final DownloadSetSwitchCallback owner;

    DisableOptionClickListener(DownloadSetSwitchCallback callback) {
        super();
        owner = callback;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        owner.fragment.switchView.setOn(false);
        DownloadSettings.getInstance().setNetPermit(0);
    }
}
