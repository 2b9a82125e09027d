/*
 * Shows a simple dialog with the given title and message and one OK button that only closes it.
 * Being a Runnable, it can be handed to a thread or handler and shown later.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.zenbevex.useetv.R;

class ShowMessageDialogRunnable implements Runnable {
    final String message;
    final DownloadedFragment fragment;
    final String title;

    ShowMessageDialogRunnable(DownloadedFragment downloadedfragment, String title, String message) {
        super();
        fragment = downloadedfragment;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        CommonDialog commondialog = new CommonDialog(fragment.getActivity());
        commondialog.setTitle(title);
        commondialog.setMessageView(message);
        commondialog.setPositiveButton(R.string.common_ok, null);
        commondialog.show();
    }
}
