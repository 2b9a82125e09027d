/*
 * When the download store path type is not 1, shows the same warning dialog used by
 * ClearCacheClickListener, with OK running SecondOptionDialogListener; when the type is already 1,
 * the click does nothing. Cancel only closes the dialog.
 */
package com.zenbevex.useetv.download;

import android.app.AlertDialog;
import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class ConfirmDialogClickListener implements android.view.View.OnClickListener {
    final DownloadSettingActivity activity;

    ConfirmDialogClickListener(DownloadSettingActivity _act) {
        activity = _act;
    }

    public void onClick(View v) {
        if (DownloadSettings.getInstance().getStorePathType() != 1) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(R.string.util_switch_cache_msg).setIcon(R.drawable.warningdialog).setPositiveButton(R.string.dialog_button_ok, new SecondOptionDialogListener(ConfirmDialogClickListener.this)).setNegativeButton(R.string.dialog_button_cancel, null).create();
            dialog.show();
        }
    }
}
