package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

/**
 * 弹框的ok监听.
 */
class ConfirmDialogOkListener implements View.OnClickListener {

  final PayTimeoutPopupWindow dialog;

  ConfirmDialogOkListener(PayTimeoutPopupWindow dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    if (dialog.listener != null) {
      // The OK button reports onTimeout to the listener, if one is set, and then closes the window.
      dialog.listener.onTimeout();
    }
    dialog.dismiss();
  }
}
