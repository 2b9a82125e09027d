/*
 * Dialog button handler that sets the download store path type to 1 in DownloadSettings and
 * switches the fragment's selection images to the unselected state.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class DownloadDialogClickListener2 implements DialogInterface.OnClickListener {
    final DownloadStartClickListener downloadHost;

    DownloadDialogClickListener2(DownloadStartClickListener downloadHost) {
        this.downloadHost = downloadHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadSettings.getInstance().setStorePathType(1);
        // The fragment is reached through the host listener's fragment field, so this listener
        // needs a DownloadStartClickListener that holds one.
        this.downloadHost.fragment.selectedImage.setVisibility(View.INVISIBLE);
        this.downloadHost.fragment.unselectedImage.setVisibility(View.VISIBLE);
    }
}
