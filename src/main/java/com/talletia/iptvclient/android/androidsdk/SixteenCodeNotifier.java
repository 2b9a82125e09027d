/*
 * Runnable that reports status code 16 with the given data map to the manager's notify callback.
 */
package com.talletia.iptvclient.android.androidsdk;

import java.util.Map;

class SixteenCodeNotifier implements Runnable {
   final DlnaEventHandler owner;
   final Map data;

   SixteenCodeNotifier(DlnaEventHandler owner, Map data) {
      this.owner = owner;
      this.data = data;
   }

   public void run() {
      this.owner.manager.mNotifyCallback.onStatus(16, this.data);
   }
}
