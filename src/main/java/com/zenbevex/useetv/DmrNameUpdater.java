package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

/**
 * Shows the renderer now selected as the screen's device name: its friendly name, else its MAC
 * address.
 */
class DmrNameUpdater implements Refreshable {
    final RemoteCtrlNewActivity activity;

    DmrNameUpdater(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        DMR dmr = DlnaManager.getInstance().getCurrentDmr();
        if (dmr == null) {
            this.activity.deviceNameText.setText(R.string.no_seleted_device);
        } else {
            this.activity.deviceNameText.setText(dmr.getFriendlyName() != null ? dmr.getFriendlyName() : dmr.getMacAddress());
        }
    }
}
