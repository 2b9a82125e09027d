/*
 * Dialog button listener that dismisses the dialog if one is passed, then opens a fixed web
 * address with an ACTION_VIEW intent started from the owner listener's context.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class TvCloudDialogListener implements DialogInterface.OnClickListener {
    final JiangSuLeftClickListener owner;

    TvCloudDialogListener(JiangSuLeftClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The intent names no target app, so the system chooses one that can view the address.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://portal.example:90/homecloud/test/hc100/tvcloud.html"));
        this.owner.context.startActivity(intent);
    }
}
