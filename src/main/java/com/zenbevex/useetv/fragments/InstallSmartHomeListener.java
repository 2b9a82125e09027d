/*
 * Dialog button handler that dismisses the dialog when one is given, then opens a fixed APK URL
 * with an ACTION_VIEW intent started from the owner's host, so the download is left to whatever
 * activity handles the link.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallSmartHomeListener implements DialogInterface.OnClickListener {
    final DialogOwner owner;

    InstallSmartHomeListener(DialogOwner friendsFragment) {
        this.owner = friendsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://apps.example:90/homecloud/test/app/smarthome.apk"));
        owner.host.startActivity(intent);
    }
}
