/*
 * Receives the DLNA initialisation result. Any status other than "0" is logged as a failure. A
 * status of "0" schedules ClearFlagTask on the shared handler after delayMillis.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.StatusListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class DlnaInitCallback implements  StatusListener {
    
    final DlnaManager manager;
    DlnaInitCallback(final DlnaManager dlnaManager) {
        this.manager = dlnaManager;
    }

    @Override
    public void onStatus(final String status, final String info) {
        // Comparing from the literal means a null status counts as failure, and on failure the
        // busy flag is not cleared here.
        if (!"0".equals(status)) {
            Logger.e("DLNAManager", "DLNA initilize failed!");
        } else {
            DlnaManager.handler.postDelayed(manager.clearFlagTask, DlnaManager.delayMillis);
        }
    }
}
