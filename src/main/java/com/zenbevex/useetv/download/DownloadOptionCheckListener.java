/*
 * Writes the switch state into the shared DownloadSettings singleton: checked stores auto permit 0
 * and unchecked stores 1, so 0 is the value that matches checked.
 */
package com.zenbevex.useetv.download;

import android.widget.CompoundButton;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadOptionCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final DownloadSettingActivity activity;

    DownloadOptionCheckListener(DownloadSettingActivity _act) {
        activity = _act;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            DownloadSettings.getInstance().setAutoPermit(0);
        } else {
            DownloadSettings.getInstance().setAutoPermit(1);
        }
    }
}
