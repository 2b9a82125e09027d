/*
 * Dialog button handler that closes the dialog, clears dialogShown and tries the login again.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

class LoginRetryClickListener implements DialogInterface.OnClickListener {
    final LoginDefaultActivity activity;

    LoginRetryClickListener(LoginDefaultActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.dialogShown = false;
        // Saved credentials are used only when remember is set and both user name and password are
        // non-empty; in every other case the guest name and password are sent.
        if (!activity.portalConfig.isRemember() || StringUtils.isEmpty(activity.portalConfig.getUserName()) || StringUtils.isEmpty(activity.portalConfig.getPassword())) {
            activity.requestLogin(activity.guestName, activity.guestPassword);
        } else {
            activity.requestLogin(activity.portalConfig.getUserName(), activity.portalConfig.getPassword());
        }
    }
}
