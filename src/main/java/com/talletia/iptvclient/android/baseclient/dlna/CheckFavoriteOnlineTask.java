/*
 * Checks whether the manager's favourite device has come back and reports "dlna.device.online"
 * through the manager. It searches the SDK's DMR list and then its DMS list for the favourite's
 * MAC address, each under the manager's matching lock. In each list it tries to pair the first
 * match. DeviceEventCallback posts this task with a delay when the SDK reports status 1.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import com.talletia.iptvclient.android.androidsdk.SDKDLNAMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMR;
import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DMS;

import java.util.List;

class CheckFavoriteOnlineTask implements Runnable {
    
    final DlnaManager manager;
    CheckFavoriteOnlineTask(DlnaManager dlnaManager) {
        this.manager = dlnaManager;
    }

    @Override
    public void run() {
        Logger.i("DLNAManager", "check favDev online ...");
        boolean onlineDMR = false;
        boolean onlineDMS = false;
        // Stays null when no favourite or MAC is set; both flags then stay false, so the
        // favoriteOnline branch below alone decides whether online is sent.
        String favoriteMac = null;
        
        if (manager.favoriteDevice != null && manager.favoriteDevice.getMacAddress() != null) {
            favoriteMac = manager.favoriteDevice.getMacAddress();

            // dmrLock serialises this walk with other users of the same lock; the SDK list may
            // still shrink, which the catch handles.
            synchronized (manager.dmrLock) {
                final List<DMR> dmrList = SDKDLNAMgr.getInstance().getDMRList();
                for (int i = 0; i < dmrList.size(); i++) {
                    try {
                        final DMR dmr = dmrList.get(i);
                        if (dmr == null) {
                            continue;
                        }
            
                        // Case-insensitive match on MAC; a device reporting a null MAC is skipped.
                        if (!favoriteMac.equalsIgnoreCase(dmr.getMacAddress())) {
                            continue;
                        }
            
                        // only the first device with the favorite MAC is paired
                        if (SDKDLNAMgr.getInstance().setPairDMR(dmr.getUDN()) == 0) {
                            onlineDMR = true;
                        }
                        // Only one pairing attempt per list: the loop ends at the first MAC match
                        // even if setPairDMR returned non-zero.
                        break;
                    } catch (IndexOutOfBoundsException e) {
                        // retry the same index against the current list size
                        i--;
                    }
                }
            }


            // Repeats the search for the DMS list under dmsLock.
            synchronized (manager.dmsLock) {
                final List<DMS> dmsList = SDKDLNAMgr.getInstance().getDMSList();
                for (int i = 0; i < dmsList.size(); i++) {
                    try {
                        final DMS dms = dmsList.get(i);
                        if (dms == null) {
                            continue;
                        }
            
                        if (!favoriteMac.equalsIgnoreCase(dms.getMacAddress())) {
                            continue;
                        }
            
                        if (SDKDLNAMgr.getInstance().setPairDMS(dms.getUDN()) == 0) {
                            onlineDMS = true;
                        }
                        break;
                    } catch (IndexOutOfBoundsException e) {
                        // retry the same index against the current list size
                        i--;
                    }
                }
            }
        }

        // Unlike the offline check, one success is enough here. For example, setPairDMR returns 1
        // and setPairDMS returns 0: onlineDMS is true, so online is sent. If the favourite is not
        // marked online, online is sent regardless of pairing.
        if (manager.favoriteOnline) {
            if (onlineDMR || onlineDMS) {
                manager.notifyDlnaEvent(1,
                    new DLNAEvent("dlna.device.online",
                                Integer.toString(0),
                                null,
                                "10"));
            }
        } else {
            manager.notifyDlnaEvent(1,
                    new DLNAEvent("dlna.device.online",
                    Integer.toString(0),
                    null,
                    "10"));
        }
    }
}
