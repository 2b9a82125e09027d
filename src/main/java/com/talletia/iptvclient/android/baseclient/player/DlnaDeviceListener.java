/*
 * Keeps the device list of a StbSelectPopup in step with DLNA events: any event ends the popup's
 * pending refresh, and device online or offline events rebuild the list from the DLNA manager. The
 * adapter refresh is then scheduled on the popup's list view.
 */
package com.talletia.iptvclient.android.baseclient.player;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class DlnaDeviceListener implements DlnaEventListener {
    DlnaDeviceListener(StbSelectPopup input) {
        this.player = input;
    }

    final StbSelectPopup player;

    @Override
    public void onEvent(DLNAEvent event) {
        if (null != event) {
            // Any non-null event counts as the answer to a refresh, so the refreshing flag is
            // cleared and a pending timer is cancelled, purged and dropped before the event type
            // is checked.
            player.refreshing = false;

            if (null != player.timer) {
                player.timer.cancel();
                player.timer.purge();
                player.timer = null;
            }

            String str = event.getEvent();

            if ("dlna.device.online".equals(str)
                    || "dlna.device.offline".equals(str)) {
                player.devices.clear();

                // Unlike StbSelectPopup.show, this refill keeps every non-null renderer, including
                // those with no MAC address.
                for (DMR dmr : DlnaManager.getInstance().getDmrList()) {
                    if (dmr != null) {
                        player.devices.add(dmr);
                    }
                }

                // The refresh runs on the list view's message queue 500 ms after the list was
                // rebuilt.
                player.listView.postDelayed(new AdapterRefreshRunnable(this), 500);
            }
        }
    }
}
