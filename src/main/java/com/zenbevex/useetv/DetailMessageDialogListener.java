/*
 * Finishes the detail message activity when a dialog button is pressed, unless the activity
 * reports the click as too rapid.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;

class DetailMessageDialogListener implements DialogInterface.OnClickListener {
    final DetilMessageWebViewActivity activity;

    DetailMessageDialogListener(DetilMessageWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // isRapidClick filters repeated taps, so a quick double press does not call finish twice.
        if (!this.activity.isRapidClick()) {
            this.activity.finish();
        }
    }
}
