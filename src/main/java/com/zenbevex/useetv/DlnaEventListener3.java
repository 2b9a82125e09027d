/*
 * Rebuilds the popup's renderer list when a DLNA device comes online or goes offline. Every
 * non-null event ends the pending search started by RefreshClickListener: it clears pendingRefresh
 * and cancels the timeout timer. Then, for the two device events, it copies the manager's current
 * DMR list into the shared dmrList, notifies the static listener, and posts a UI update 500 ms
 * later.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class DlnaEventListener3 implements DlnaEventListener {
    final DmrSelectPopup dlnaController;

    DlnaEventListener3(DmrSelectPopup dlnaController) {
        this.dlnaController = dlnaController;
    }

    @Override
    public void onEvent(DLNAEvent event) {
        if (event != null) {
            // Clearing the flag lets the next refresh click start a new search, and cancelling the
            // timer stops its timeout task from firing after results have arrived.
            this.dlnaController.pendingRefresh = false;
            if (this.dlnaController.timer != null) {
                this.dlnaController.timer.cancel();
                this.dlnaController.timer.purge();
                this.dlnaController.timer = null;
            }
            Logger.debug(this.dlnaController.tag, "dlna event [" + event.getEvent() + "]");
            String eventType = event.getEvent();
            if ("dlna.device.online".equals(eventType) || "dlna.device.offline".equals(eventType)) {
                // The list is rebuilt from the manager's full list, not patched, so duplicates or
                // stale entries from earlier events cannot build up; null devices are skipped.
                this.dlnaController.dmrList.clear();
                for (DMR device : DlnaManager.getInstance().getDmrList()) {
                    if (device != null) {
                        this.dlnaController.dmrList.add(device);
                    }
                }
                if (DmrSelectPopup.listener != null) {
                    DmrSelectPopup.listener.refresh();
                }
                // The 500 ms delay gives the list time to settle before UpdateUiRunnable touches
                // the view.
                this.dlnaController.dmrListView.postDelayed(new UpdateUiRunnable(this), 500L);
            }
        }
    }
}
