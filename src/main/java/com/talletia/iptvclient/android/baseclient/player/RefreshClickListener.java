/*
 * Restarts the DLNA device search from the popup's refresh button. The device list is emptied and
 * redrawn on every click, but a new search starts only when refreshing is false, so clicks during
 * a search just clear the list.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.view.View;

import java.util.Timer;

import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

/**
 * refresh the dlna device
 *
 */
class RefreshClickListener implements View.OnClickListener {
    /**
     * the StbSelectPopup instance
     */
    final StbSelectPopup listHolder;
    
    /**
     * the constructor method
     * @param listHolder the StbSelectPopup instance
     */
    RefreshClickListener(StbSelectPopup listHolder) {
        this.listHolder = listHolder;
    }
    
    @Override
    public void onClick(View v) {
        this.listHolder.devices.clear();
        this.listHolder.adapter.notifyDataSetChanged();
        if (!this.listHolder.refreshing) {
            this.listHolder.refreshing = true;
            DlnaManager.getInstance().searchDevices();

            // Any earlier timer is cancelled before a new one schedules ResetFlagTask after 7000
            // ms, so only one such task is pending.
            if (this.listHolder.timer != null) {
                this.listHolder.timer.cancel();
                this.listHolder.timer.purge();
                this.listHolder.timer = null;
            }
            this.listHolder.timer = new Timer();
            this.listHolder.timer.schedule(new ResetFlagTask(this), 7000L);
        }
    }
}
