/*
 * Any click on the attached view asks the remote control activity to refresh its device
 * connection.
 */
package com.zenbevex.useetv;

import android.view.View;

class RemoteCtrlClickListener implements View.OnClickListener {

    RemoteCtrlClickListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    final RemoteCtrlNewActivity activity;

    @Override
    public void onClick(View v) {
        activity.refreshDevice();

    }
}
