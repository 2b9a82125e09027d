/*
 * Dialog button handler for the confirm choice. It sets the download store-path type to 0 in the
 * shared download settings, then has the owning fragment reset its store-path views.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class ConfirmStopDownloadListener implements DialogInterface.OnClickListener {
    final StorePathClickListener owner;

    ConfirmStopDownloadListener(StorePathClickListener listener) {
        super();
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        DownloadSettings.getInstance().setStorePathType(0);
        owner.fragment.resetStorePathViews();
    }
}
