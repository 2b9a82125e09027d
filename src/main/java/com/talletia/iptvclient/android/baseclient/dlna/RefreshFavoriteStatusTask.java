/*
 * Re-pairs the manager's favourite device and reports its renderer status. It returns at once when
 * no favourite or MAC is set. Otherwise it sends online or offline based only on DMR pairing,
 * ignoring favoriteOnline. It then pairs the matching DMS without using the result.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.SDKDLNAMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMS;

import java.util.List;

class RefreshFavoriteStatusTask implements Runnable {
    
    final DlnaManager manager;
    RefreshFavoriteStatusTask(DlnaManager dlnaManager) {
        this.manager = dlnaManager;
    }

    @Override
    public void run() {
        Logger.i("DLNAManager", "refresh favDev status ...");
        boolean onlineDMR = false;
        String favoriteMac = null;
        
        if (manager.favoriteDevice != null && manager.favoriteDevice.getMacAddress() != null) {
            favoriteMac = manager.favoriteDevice.getMacAddress();
        } else {
            // No event at all is sent in this case, unlike the check tasks, which may still
            // notify.
            return;
        }

        // The event below is sent while dmrLock is still held, so the manager's notify runs inside
        // this lock.
        synchronized (manager.dmrLock) {
            final List<DMR> dmrList = SDKDLNAMgr.getInstance().getDMRList();
            for (int i = 0; i < dmrList.size(); i++) {
                try {
                    final DMR dmr = dmrList.get(i);
                    if (dmr == null) {
                        continue;
                    }
        
                    // Case-insensitive MAC match; a null device MAC never matches.
                    if (!favoriteMac.equalsIgnoreCase(dmr.getMacAddress())) {
                        continue;
                    }
        
                    // only the first device with the favorite MAC is paired
                    if (SDKDLNAMgr.getInstance().setPairDMR(dmr.getUDN()) == 0) {
                        onlineDMR = true;
                    }
                    // Ends the search at the first MAC match, paired or not, so no match leaves
                    // onlineDMR false and offline is reported.
                    break;
                } catch (IndexOutOfBoundsException e) {
                    // retry the same index against the current list size
                    i--;
                }
            }
        
            // Online is reported when the DMR pairing returned 0; offline when no DMR with the
            // favorite MAC paired.
            if (onlineDMR) {
                manager.notifyDlnaEvent(1,
                        new DLNAEvent("dlna.device.online",
                                Integer.toString(0),
                                null,
                                "10"));
            } else {
                manager.notifyDlnaEvent(1,
                        new DLNAEvent("dlna.device.offline",
                                Integer.toString(0),
                                null,
                                "10"));
            }
        }

        // DMS pairing happens after the event and its return value is discarded, so a failed DMS
        // pairing never changes the reported status.
        synchronized (manager.dmsLock) {
            List<DMS> dmsList = SDKDLNAMgr.getInstance().getDMSList();
            for (int i = 0; i < dmsList.size(); i++) {
                try {
                    DMS dms = dmsList.get(i);
                    if (dms == null) {
                        continue;
                    }
        
                    // Same case-insensitive MAC match as for DMRs.
                    if (!favoriteMac.equalsIgnoreCase(dms.getMacAddress())) {
                        continue;
                    }
        
                    SDKDLNAMgr.getInstance().setPairDMS(dms.getUDN());
                    break;
                } catch (IndexOutOfBoundsException e) {
                    // retry the same index against the current list size
                    i--;
                }
            }
        }
    }
}
