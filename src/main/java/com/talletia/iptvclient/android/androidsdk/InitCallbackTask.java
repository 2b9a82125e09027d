/*
 * Runnable that passes a DLNA event's two arguments to the manager's init callback, then clears
 * the manager's mbIniting flag.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.operation.dlna.bean.DLNAEvent;

class InitCallbackTask implements Runnable {
   final DlnaEventHandler owner;
   final DLNAEvent event;

   InitCallbackTask(DlnaEventHandler owner, DLNAEvent event) {
      this.owner = owner;
      this.event = event;
   }

   public void run() {
      this.owner.manager.mInitCallback.onStatus(this.event.getArg0(), this.event.getArg1());
      // Cleared only after the callback returns, so the flag stays set while it runs.
      this.owner.manager.mbIniting = false;
   }
}
