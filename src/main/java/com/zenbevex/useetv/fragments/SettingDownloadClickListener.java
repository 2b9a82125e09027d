/*
 * Toggles the download network setting of SettingFragment. When the wifi permit is 1, the click
 * checks the switch and sets the permit to 0 at once. Any other value first shows a warning dialog
 * about mobile networks, whose buttons and cancel action are handled by separate listeners that
 * receive this object.
 */
package com.zenbevex.useetv.fragments;

import android.app.AlertDialog;
import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

/**
 * OnClickListener for the download network setting of SettingFragment.
 */
class SettingDownloadClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    SettingDownloadClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the value 1 takes the immediate path; every other value goes through the
        // confirmation dialog first.
        if (DownloadSettings.getInstance().getWifiPermit() == 1) {
            fragment.downloadSwitch.setChecked(true);
            DownloadSettings.getInstance().setWifiPermit(0);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.warning_title)
                    .setMessage(R.string.mobile_network_warning)
                    .setIcon(R.drawable.warning_icon)
                    .setPositiveButton(R.string.opt_continue, new DownloadNegativeClickListener(this))
                    .setNegativeButton(R.string.cancel, new DownloadPositiveClickListener(this))
                    .setOnCancelListener(new DownloadCancelDialogListener(this))
                    .create().show();
        }
    }
}
