/*
 * Click handler that closes the given PayTimeoutPopupWindow without notifying its listener, unlike
 * the OK handler.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

/**
 * 弹框的关闭监听.
 */
class ConfirmDialogDismissListener implements View.OnClickListener {

  final PayTimeoutPopupWindow dialog;

  ConfirmDialogDismissListener(PayTimeoutPopupWindow dialog) {
    this.dialog = dialog;

  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
