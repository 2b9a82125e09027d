/*
 * Confirming the dialog sets the download store-path type to 0, then shows the selected mark and
 * hides the unselected one, so the marks match the stored choice.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.download.DownloadSettings;

class ShowHideViewsClickListener implements DialogInterface.OnClickListener {
    /**
     * This field holds the click listener that opened the dialog; that listener's own fragment
     * field reaches the screen.
     */
    final DownloadStopClickListener fragment;

    ShowHideViewsClickListener(DownloadStopClickListener downloadstopclicklistener) {
        super();
        fragment = downloadstopclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        DownloadSettings.getInstance().setStorePathType(0);
        fragment.fragment.selectedImage.setVisibility(View.VISIBLE);
        // Visibility 4 hides the external mark but keeps its layout space.
        fragment.fragment.unselectedImage.setVisibility(View.INVISIBLE);
    }
}
