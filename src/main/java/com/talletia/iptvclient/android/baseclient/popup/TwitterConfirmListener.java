package com.talletia.iptvclient.android.baseclient.popup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of Twitter so that the user can install it.
 */
class TwitterConfirmListener implements DialogInterface.OnClickListener {

    final TwitterShareListener owner;

    TwitterConfirmListener(TwitterShareListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.popup.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.twitter.android")));
    }
}
