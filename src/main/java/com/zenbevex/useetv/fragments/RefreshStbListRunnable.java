/*
 * Run for the search timer task. It reloads the device list, redraws the adapter, updates the
 * empty view and closes the progress dialog. The reload comes first so the adapter draws the new
 * list.
 */
package com.zenbevex.useetv.fragments;

class RefreshStbListRunnable implements Runnable {
    final DlnaSearchTimerTask owner;

    RefreshStbListRunnable(DlnaSearchTimerTask dlnasearchtimertask) {
        super();
        owner = dlnasearchtimertask;
    }

    @Override
    public void run() {
        owner.stbFragment.reloadDevices();
        owner.stbFragment.dmrAdapter.notifyDataSetChanged();
        owner.stbFragment.updateEmptyView();
        owner.stbFragment.progressDialog.dismiss();
    }
}
