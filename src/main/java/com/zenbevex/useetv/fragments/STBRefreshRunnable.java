/*
 * Refreshes the STB fragment: it reloads devices, redraws the device adapter and then updates the
 * empty view.
 */
package com.zenbevex.useetv.fragments;

class STBRefreshRunnable implements Runnable {
    final DlnaEventListener owner;

    STBRefreshRunnable(DlnaEventListener l) {
        owner = l;
    }

    @Override
    public void run() {
        owner.stbFragment.reloadDevices();
        owner.stbFragment.dmrAdapter.notifyDataSetChanged();
        owner.stbFragment.updateEmptyView();
    }
}
