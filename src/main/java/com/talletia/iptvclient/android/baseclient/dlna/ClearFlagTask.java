/*
 * Clears the manager's busy flag; DlnaInitCallback posts it after a delay once initialisation
 * reports status "0".
 */
package com.talletia.iptvclient.android.baseclient.dlna;

class ClearFlagTask implements Runnable {

    final DlnaManager manager;
    ClearFlagTask(final DlnaManager dlnaManager) {
        this.manager = dlnaManager;
    }
    
    @Override
    public void run() {
        // 清除忙碌标志
        manager.busy = false;
    }
}
