/*
 * Runnable that reports status code 0 with the given data map to the manager's notify callback.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

class ZeroCodeNotifier implements Runnable {
   final DlnaEventHandler owner;
   final Map data;

   ZeroCodeNotifier(DlnaEventHandler owner, Map data) {
      this.owner = owner;
      this.data = data;
   }

   public void run() {
      this.owner.manager.mNotifyCallback.onStatus(0, this.data);
   }
}
