package com.talletia.iptvclient.android.baseclient.popup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of Facebook so that the user can install it.
 */
class FacebookConfirmListener implements DialogInterface.OnClickListener {

    final FacebookShareListener owner;

    FacebookConfirmListener(FacebookShareListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.popup.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana")));
    }
}
