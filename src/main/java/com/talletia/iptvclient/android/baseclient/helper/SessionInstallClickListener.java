package com.talletia.iptvclient.android.baseclient.helper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of WeChat so that the user can install it.
 */
class SessionInstallClickListener implements DialogInterface.OnClickListener {

    final ShareHelper owner;

    SessionInstallClickListener(ShareHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tencent.mm")));
    }
}
