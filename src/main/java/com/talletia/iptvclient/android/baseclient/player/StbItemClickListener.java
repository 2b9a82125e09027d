/*
 * Handles a tap in StbSelectPopup's set-top-box list by asking DlnaManager to select the tapped
 * renderer. It clears the stored MAC first so no row shows as selected while the selection is
 * pending. On success it stores the chosen device's MAC, refreshes the list, dismisses the select
 * listener and schedules DismissDialogRunnable after 700 ms.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

class StbItemClickListener implements AdapterView.OnItemClickListener {
    final StbSelectPopup owner;

    StbItemClickListener(StbSelectPopup stbSelectPopup) {
        this.owner = stbSelectPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.owner.macAddress = null;
        this.owner.adapter.notifyDataSetChanged();
        // Positions past the end of the device list are ignored, and the list is left with nothing
        // marked.
        if (this.owner.devices.size() > position) {
            DMR lastDMR = DlnaManager.getInstance().selectDmr(this.owner.devices.get(position));
            if (lastDMR != null) {
                this.owner.macAddress = lastDMR.getMacAddress();
                this.owner.adapter.notifyDataSetChanged();
                if (this.owner.selectListener != null) {
                    this.owner.selectListener.dismiss();
                }
                new Handler().postDelayed(new DismissDialogRunnable(this), 700);
            }
        }
    }
}
