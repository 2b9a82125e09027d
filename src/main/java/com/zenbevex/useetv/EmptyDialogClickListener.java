/*
 * Dialog button handler with an empty body, so choosing that button triggers no action of its own.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivityNew activity;

    EmptyDialogClickListener(MainActivityNew activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
