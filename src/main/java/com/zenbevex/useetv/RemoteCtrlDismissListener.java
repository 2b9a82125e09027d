/*
 * Same behaviour as the back listener: any click on the attached view finishes the held
 * remote-control activity.
 */
package com.zenbevex.useetv;

import android.view.View;

/**
 * Closes the remote-control screen.
 */
class RemoteCtrlDismissListener implements View.OnClickListener {
    final RemoteCtrlNewActivity activity;

    RemoteCtrlDismissListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
