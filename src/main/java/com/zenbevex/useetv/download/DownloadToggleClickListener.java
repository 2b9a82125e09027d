/*
 * Handles clicks on the pause control. When net permit is 0, it unchecks pauseToggle and sets the
 * permit to 1 at once, with no dialog. Otherwise it shows a warning: OK checks the toggle and sets
 * 0 through EnableDownloadDialogListener, and Cancel unchecks it and sets 1 through
 * DisableDownloadDialogListener. Both dialog listeners reach the activity through this object's
 * activity field.
 */
package com.zenbevex.useetv.download;

import android.app.AlertDialog;
import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadToggleClickListener implements View.OnClickListener {
    final DownloadSettingActivity activity;

    DownloadToggleClickListener(DownloadSettingActivity _act) {
        activity = _act;
    }

    public void onClick(View v) {
        if (DownloadSettings.getInstance().getNetPermit() == 0) {
            activity.pauseToggle.setChecked(false);
            DownloadSettings.getInstance().setNetPermit(1);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(R.string.pause_download_warning).setIcon(R.drawable.warningdialog).setPositiveButton(R.string.dialog_button_ok, new EnableDownloadDialogListener(DownloadToggleClickListener.this)).setNegativeButton(R.string.dialog_button_cancel, new DisableDownloadDialogListener(DownloadToggleClickListener.this)).create();
            dialog.show();
        }
    }
}
