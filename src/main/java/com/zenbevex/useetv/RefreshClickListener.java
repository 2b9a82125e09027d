/*
 * Starts a new search for DLNA renderers. Each click clears the shared dmrList and shows the
 * "searching" title and loading icon. A new search starts only when none is pending: it sets
 * pendingRefresh, asks the manager to search, and replaces the timer with one that runs
 * DelayedRefreshTask after 5 s. DlnaEventListener3 clears the flag and cancels this timer when a
 * device event arrives.
 */
package com.zenbevex.useetv;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

import java.util.Timer;

class RefreshClickListener implements View.OnClickListener {
    final DmrSelectPopup dlnaController;

    RefreshClickListener(DmrSelectPopup dlnaController) {
        this.dlnaController = dlnaController;
    }

    @Override
    public void onClick(View v) {
        this.dlnaController.dmrList.clear();
        this.dlnaController.adapter.notifyDataSetChanged();
        this.dlnaController.titleText.setText(this.dlnaController.context.getResources().getString(R.string.searching));
        this.dlnaController.titleText.setTextColor(this.dlnaController.context.getResources().getColor(R.color.dlna_refresh_text));
        this.dlnaController.arrowImage.setBackground(this.dlnaController.context.getResources().getDrawable(R.drawable.cloudcast_loading));
        // While a search is pending, further clicks only reset the UI and do not start another
        // search or extend the timeout.
        if (!this.dlnaController.pendingRefresh) {
            this.dlnaController.pendingRefresh = true;
            DlnaManager.getInstance().searchDevices();
            // Any old timer is cancelled and purged first, so only one timeout task is ever
            // scheduled per controller.
            if (this.dlnaController.timer != null) {
                this.dlnaController.timer.cancel();
                this.dlnaController.timer.purge();
                this.dlnaController.timer = null;
            }
            this.dlnaController.timer = new Timer();
            this.dlnaController.timer.schedule(new DelayedRefreshTask(this), 5000L);
        }
    }
}
