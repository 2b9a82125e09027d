/*
 * Shows the bottom remote layout and the up button, and hides the top layout and the down button.
 * This reverses what SwitchToPanelClickListener sets.
 */
package com.zenbevex.useetv;

import android.view.View;

class SwitchToRemoteClickListener implements View.OnClickListener {

    SwitchToRemoteClickListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    final RemoteCtrlNewActivity activity;

    @Override
    public void onClick(View v) {
        activity.upButton.setVisibility(View.VISIBLE);
        activity.downButton.setVisibility(View.GONE);
        activity.topLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }

}
