/*
 * Reacts to DLNA callbacks for the set-top-box screen. Any non-null event ends a pending search:
 * it clears DLNA_FLAG, cancels the search timer and closes the progress dialog. Only device online
 * and offline events rebuild the fragment's dmrList from DlnaManager, skipping null entries. A
 * redraw is then scheduled 500 ms later on the refresh handler.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaEventCallback;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaManager;

import java.util.List;

class DlnaEventListener implements DlnaEventCallback{
    final STBMgrFragment stbFragment;
    DlnaEventListener(STBMgrFragment stbMgrFragment) {
        this.stbFragment = stbMgrFragment;
    }
    @Override
    public void onEvent(DLNAEvent event) {
        if (event != null) {
            stbFragment.DLNA_FLAG = false;
            // The progress dialog is dismissed only when a timer was still pending, so later
            // events leave the dialog alone.
            if (stbFragment.searchTimer != null) {
                stbFragment.searchTimer.cancel();
                stbFragment.searchTimer.purge();
                stbFragment.searchTimer = null;
                if (stbFragment.progressDialog != null){
                    stbFragment.progressDialog.dismiss();
                }
            }
            Logger.debug("STBMgrFragment", "dlna event [" + event.getEvent() + "]");
            String tempEvent = event.getEvent();
            if ("dlna.device.online"
                    .equals(tempEvent)
                    || "dlna.device.offline"
                    .equals(tempEvent)) {
                // The list is cleared before refilling, so it always mirrors DlnaManager's current
                // list rather than growing with duplicates.
                stbFragment.dmrList.clear();
                List<DMR> tempList = DlnaManager.getInstance()
                        .getDmrList();
                Logger.debug("STBMgrFragment", " dmrlist size = " + tempList.size());
                for (DMR dmr : tempList) {
                    if (dmr != null) {
                        stbFragment.dmrList.add(dmr);
                    }
                }
                stbFragment.refreshHandler.postDelayed(new STBRefreshRunnable(this), 500);

            }
        }
    }

}
