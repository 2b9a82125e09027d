/*
 * Mirrors the start listener with store path type 0: a click shows a confirmation dialog only when
 * DownloadSettings reports some other type.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadStopClickListener implements View.OnClickListener {
    final DownloadSetStorageFragment fragment;

    DownloadStopClickListener(DownloadSetStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (DownloadSettings.getInstance().getStorePathType()
                != 0) {
            // The dialog can't be cancelled by Back or an outside touch. A confirmation goes to
            // ShowHideViewsClickListener, built with this listener so it can reach the fragment,
            // and Cancel passes no listener.
            CommonDialog dialog = new CommonDialog(
                    fragment.getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitle(R.string.dialog_title_warning);
            dialog.setMessage(R.string.dialog_msg_change_storage_confirm);
            dialog.setPositiveButton(R.string.button_text_ok, new ShowHideViewsClickListener(this));
            dialog.setNegativeButton(R.string.button_text_cancel, null);
            dialog.show();
        }
    }
}
