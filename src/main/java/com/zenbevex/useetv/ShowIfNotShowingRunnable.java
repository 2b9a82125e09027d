package com.zenbevex.useetv;

/**
 * Opens the device picker unless it is already open.
 */
class ShowIfNotShowingRunnable implements Runnable {
    final RemoteCtrlNewActivity activity;

    ShowIfNotShowingRunnable(RemoteCtrlNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.dlnaManager.isShowing()) {
            this.activity.refreshDevice();
        }
    }
}
