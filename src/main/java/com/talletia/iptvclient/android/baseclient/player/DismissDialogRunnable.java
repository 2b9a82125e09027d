package com.talletia.iptvclient.android.baseclient.player;

/**
 * dismiss dialog
 *
 */
class DismissDialogRunnable implements Runnable {
    /**
     * the StbItemClickListener instance
     */
    final StbItemClickListener dialogHolder;

    /**
     * the constructor method
     * @param dialogHolder the StbItemClickListener instance
     */
    DismissDialogRunnable(StbItemClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void run() {
        // Dismisses the listener's owner when run.
        this.dialogHolder.owner.dismiss();
    }
}
