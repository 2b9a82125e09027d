/*
 * On click, asks the user to confirm a storage location change, unless DownloadSettings already
 * reports store path type 1; in that case the click does nothing.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadStartClickListener implements View.OnClickListener {
    final DownloadSetStorageFragment fragment;

    DownloadStartClickListener(DownloadSetStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (DownloadSettings.getInstance().getStorePathType()
                != 1) {
            // The dialog ignores outside touches and cancelling, so only its buttons close it. OK
            // hands over to DownloadDialogClickListener2, which gets this listener and through it
            // the fragment. Cancel has no listener.
            CommonDialog dialog = new CommonDialog(
                    fragment.getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle(R.string.dialog_title_warning);
            dialog.setMessage(R.string.dialog_msg_change_storage_confirm);
            dialog.setPositiveButton(R.string.button_text_ok, new DownloadDialogClickListener2(this));
            dialog.setNegativeButton(R.string.button_text_cancel, null);
            dialog.show();
        }
    }
}
