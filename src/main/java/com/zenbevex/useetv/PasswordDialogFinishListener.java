/*
 * Finishes UserChangePasswordActivity whenever a button of the dialog it is attached to is
 * pressed.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;

class PasswordDialogFinishListener implements DialogInterface.OnClickListener {
    final UserChangePasswordActivity activity;

    PasswordDialogFinishListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
