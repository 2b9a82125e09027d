/*
 * DLNA event listener that keeps only renderer online and offline events and hands each of them to
 * the activity's refreshDisplay.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventListener;

/**
 * A renderer coming online or going offline refreshes the device name shown.
 */
class RemoteCtrlDlnaListener implements DlnaEventListener {
    final RemoteCtrlNewActivity activity;

    RemoteCtrlDlnaListener(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(DLNAEvent event) {
        // A null event or any other event name is ignored, and comparing from the constant side
        // keeps a null event name out as well.
        if (event != null && ("dlna.device.online".equals(event.getEvent())
                || "dlna.device.offline".equals(event.getEvent()))) {
            this.activity.refreshDisplay();
        }
    }
}
