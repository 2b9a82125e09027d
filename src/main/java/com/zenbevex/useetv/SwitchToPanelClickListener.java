/*
 * Shows the top panel layout and the down button, and hides the bottom layout and the up button.
 * This is the exact opposite of SwitchToRemoteClickListener.
 */
package com.zenbevex.useetv;

import android.view.View;

class SwitchToPanelClickListener implements View.OnClickListener {

    SwitchToPanelClickListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    final RemoteCtrlNewActivity activity;

    @Override
    public void onClick(View v) {
        activity.upButton.setVisibility(View.GONE);
        activity.downButton.setVisibility(View.VISIBLE);
        activity.topLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.GONE);

    }

}
