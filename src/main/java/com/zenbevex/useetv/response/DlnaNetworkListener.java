/*
 * Reacts to network events for DlnaManager with toasts and by restarting the DLNA SDK on the
 * context DlnaManager stored in register.
 */
package com.zenbevex.useetv.response;

import com.zenbevex.useetv.R;
import com.telvinex.AppPlayerCommonFeatures.CommonFunc;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.baseclient.dlna.DlnaSdkManager;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.netstate.NetStateCallback;
import com.talletia.iptvclient.android.baseclient.netstate.NetType;

class DlnaNetworkListener extends NetStateCallback {
  final DlnaManager owner;

  DlnaNetworkListener(DlnaManager owner) {
    this.owner = owner;
  }

  @Override
  public void onNetworkChanged() {
    super.onNetworkChanged();
    // Every generic network change shows the no-valid-network toast.
    ToastNotifier.getInstance().showMessage(R.string.no_valid_network);
  }

  @Override
  public void onNetworkTypeChanged(NetType netType) {
    super.onNetworkTypeChanged(netType);

    /**
     * If CPlayer is not null, netpy type changed is will not need handle.
     */
    if (CommonFunc.getCPlayer() == null) {
      DlnaSdkManager.getInstance().stop();
      Logger.debug("CommUtil",
              "SDKDLNAMgr notifyNetStatus,mContext=" + owner.context);
      if (netType.equals(NetType.wifi)) {
        ToastNotifier.getInstance().showMessage(R.string.network_changed_to_wifi);
        // owner.context is null until DlnaManager.register has run.
        DlnaSdkManager.getInstance().start(owner.context);
        Logger.debug("CommUtil", "SDKDLNAMgr switch to wifi");
      } else if (netType.equals(NetType.CMNET) || netType.equals(NetType.CMWAP)) {
        ToastNotifier.getInstance().showMessage(R.string.notice_flow);
        DlnaSdkManager.getInstance().start(owner.context);
        Logger.debug("CommUtil", "SDKDLNAMgr switch to mobile");
      } else if (netType.equals(NetType.noneNet)) {
        ToastNotifier.getInstance().showMessage(R.string.no_valid_network);
      }
    }
  }
}
