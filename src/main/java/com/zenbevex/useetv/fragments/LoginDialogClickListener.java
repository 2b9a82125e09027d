/*
 * Dialog button handler for LoginNewFragment that closes its CommonDialog and, when the host is
 * MainActivityNew, restarts that activity in a new task.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenbevex.useetv.MainActivityNew;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final LoginNewFragment fragment;
    final CommonDialog dialog;

    LoginDialogClickListener(LoginNewFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
        // With any other host activity, only the dialog closes and nothing is restarted.
        if (this.fragment.getActivity() instanceof MainActivityNew) {
            Intent intent = new Intent(this.fragment.hostActivity, MainActivityNew.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so Back cannot return to
            // screens from before the restart.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.fragment.startActivity(intent);
            // The old host is finished after the new activity is started, so it does not stay on
            // the stack.
            this.fragment.hostActivity.finish();
        }
    }
}
