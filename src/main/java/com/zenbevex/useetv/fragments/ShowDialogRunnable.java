/*
 * Shows a CommonDialog with the given title and message and a single OK button that only dismisses
 * it, built when run() is executed.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.zenbevex.useetv.R;

class ShowDialogRunnable implements Runnable {
    final DownloadedTVSeriesFragment fragment;
    final String title;
    final String message;

    ShowDialogRunnable(DownloadedTVSeriesFragment fragment, String title, String message) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        CommonDialog dialog = new CommonDialog(this.fragment.getActivity());
        dialog.setTitle(this.title);
        dialog.setMessageView(this.message);
        dialog.setPositiveButton(R.string.common_ok, null);
        dialog.show();
    }
}
