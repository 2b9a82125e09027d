/*
 * Dialog button handler on the login screen that calls the application's onTerminate when the
 * button is pressed.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener {
    final LoginDefaultActivity activity;

    ExitAppClickListener(LoginDefaultActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.getApplication().onTerminate();
    }
}
