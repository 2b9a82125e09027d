/*
 * Dialog button handler that opens a download popup for the owning listener's fragment movie,
 * anchored on the view given at construction.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.talletia.iptvclient.android.baseclient.popup.DownloadPopupWindow;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    private final NetworkCheckClickListener owner;
    private final View anchorView;

    ConfirmDialogClickListener(NetworkCheckClickListener owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whichever button was pressed, the popup is built from the movie's content id, name and
        // extra parameters, and the fragment's data callback receives its results.
        new DownloadPopupWindow(owner.fragment.getActivity(),
                owner.fragment.getMovie().getContentId(),
                owner.fragment.getMovie().getContentName(),
                owner.fragment.getMovie().getExtraParams(),
                owner.fragment.dataCallback).showAtAnchor(anchorView);
    }
}
