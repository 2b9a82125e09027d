/*
 * Keeps the activity's dmrList in step with DLNA device discovery. On a device online or offline
 * event it refills the list from DlnaManager, skipping null entries. Only after an online event
 * does it also ask the activity to select the bound renderer. Other event names and null events
 * change nothing.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

import java.util.List;

class DlnaEventListener2 implements DlnaEventListener {
    final MainActivityNew activity;

    DlnaEventListener2(MainActivityNew activity) {
        this.activity = activity;
    }

    public void onEvent(DLNAEvent event) {
        boolean isTarget = false;
        if (event != null) {
            Logger.info("MainActivityNew", "dlna event [" + event.getEvent() + "]");
            String eventName = event.getEvent();
            if ("dlna.device.online".equals(eventName)) {
                isTarget = true;
            } else if ("dlna.device.offline".equals(eventName)) {
                isTarget = true;
            }
            if (isTarget) {
                // The list is cleared and rebuilt rather than patched, so it mirrors the manager's
                // current set of devices.
                activity.dmrList.clear();
                List<DMR> list = DlnaManager.getInstance().getDmrList();
                Logger.info("MainActivityNew", " dmrlist size = " + list.size());
                for (DMR dmr : list) {
                    if (dmr != null) {
                        activity.dmrList.add(dmr);
                    }
                }
                if ("dlna.device.online".equals(eventName)) {
                    activity.selectBoundDmr();
                }
            }
        }
    }
}
