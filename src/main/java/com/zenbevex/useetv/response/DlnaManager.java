/*
 * Singleton that hooks a DlnaNetworkListener into NetworkStateReceiver and keeps the application
 * context for it.
 */
package com.zenbevex.useetv.response;

import android.content.Context;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.netstate.NetStateCallback;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;

public final class DlnaManager {

  private static DlnaManager instance;

  Context context = null;

  public static DlnaManager getInstance() {
    if (instance == null) {
      instance = new DlnaManager();
    }

    return instance;
  }

  /**
   * Sizes under 1024 print as whole MB, e.g. 512 gives "512MB"; larger ones are divided by 1024
   * with two decimals, e.g. 1536 gives "1.50GB", using the default locale's decimal mark.
   */
  public static String formatSize(int mb) {
    String size;
    if (mb < 1024) {
      size = String.valueOf(mb) + "MB";
    } else {
      size = String.format("%.2f", (float) (mb * 1.0 / 1024.0)) + "GB";
    }
    return size;
  }

  public static boolean isAvailable(Context context) {
    return false;
  }

  public void register(Context context) {
    NetStateCallback netStateCallback = new DlnaNetworkListener(this);
    // The receiver is unregistered from the previously stored context before registering on the
    // new one; only the application context is kept, so no activity is held.
    if (this.context != null) {
      NetworkStateReceiver.unregisterNetworkStateReceiver(this.context);
    }

    Logger.debug("CommUtil", "SDKDLNAMgr context=" + context);
    NetworkStateReceiver.registerObserver(netStateCallback);
    NetworkStateReceiver.registerNetworkStateReceiver(context);
    this.context = context.getApplicationContext();
  }
}
