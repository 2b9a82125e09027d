/*
 * Handles a dialog button by dismissing the dialog and opening a fixed cloud web page through an
 * ACTION_VIEW intent started from HomeFragment.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog OnClickListener for HomeFragment that opens the cloud page.
 */
class HomeCloudDialogClickListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    HomeCloudDialogClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://cloud.example:90/homecloud/test/hc100/tvcloud.html"));
        // Starting through the fragment needs it attached to an activity; the page opens in
        // whatever app handles the URL.
        fragment.startActivity(intent);
    }
}
