/*
 * Click listener that holds the remote-control activity and calls its finish whenever the attached
 * view is clicked.
 */
package com.zenbevex.useetv;

import android.view.View;

/**
 * Closes the remote-control screen.
 */
class RemoteCtrlBackListener implements View.OnClickListener {
    final RemoteCtrlNewActivity activity;

    RemoteCtrlBackListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
