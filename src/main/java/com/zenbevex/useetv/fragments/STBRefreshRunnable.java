package com.zenbevex.useetv.fragments;

class STBRefreshRunnable implements Runnable {
    final DmrChangeListener owner;

    STBRefreshRunnable(DmrChangeListener l) {
        owner = l;
    }

    @Override
    public void run() {
        // Rebuild the device list before notifying the adapter, so the redraw sees the new
        // entries.
        owner.stbFragment.refreshDeviceList();
        owner.stbFragment.deviceAdapter.notifyDataSetChanged();
        owner.stbFragment.updateDeviceView(true);
    }
}
