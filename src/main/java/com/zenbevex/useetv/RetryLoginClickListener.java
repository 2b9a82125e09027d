/*
 * Dialog button handler that closes the dialog, clears dialogShown and switches the login screen
 * to the guest fragment.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;

class RetryLoginClickListener implements DialogInterface.OnClickListener {
    final LoginDefaultActivity activity;

    RetryLoginClickListener(LoginDefaultActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.dialogShown = false;
        activity.showGuestFragment();
    }
}
