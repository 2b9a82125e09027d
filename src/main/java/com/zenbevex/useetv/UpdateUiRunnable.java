/*
 * Runnable that posts message 1 to the handler of the owner's dlnaController and then tells its
 * adapter that the device list has changed.
 */
package com.zenbevex.useetv;

import android.os.Message;

class UpdateUiRunnable implements Runnable {
    final DlnaEventListener3 owner;

    UpdateUiRunnable(DlnaEventListener3 owner) {
        this.owner = owner;
    }

    public void run() {
        Message msg = new Message();
        msg.what = 1;
        owner.dlnaController.handler.sendMessage(msg);
        owner.dlnaController.adapter.notifyDataSetChanged();
    }
}
