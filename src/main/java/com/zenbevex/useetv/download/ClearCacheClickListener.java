/*
 * When the download store path type is not 0, asks for confirmation in a warning dialog whose OK
 * button runs FirstOptionDialogListener; when the type is already 0, the click does nothing.
 * Cancel has no listener and only closes the dialog.
 */
package com.zenbevex.useetv.download;

import android.app.AlertDialog;
import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class ClearCacheClickListener implements View.OnClickListener {
    final DownloadSettingActivity activity;

    ClearCacheClickListener(DownloadSettingActivity _act) {
        activity = _act;
    }

    public void onClick(View v) {
        if (DownloadSettings.getInstance().getStorePathType() != 0) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(R.string.util_switch_cache_msg).setIcon(R.drawable.warningdialog).setPositiveButton(R.string.dialog_button_ok, new FirstOptionDialogListener(ClearCacheClickListener.this)).setNegativeButton(R.string.dialog_button_cancel, null).create();
            dialog.show();
        }
    }
}
