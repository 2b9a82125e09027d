/*
 * Click handler that only dismisses the given SharePopupWindow, without starting the share the
 * confirm handler performs.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

/**
 * 弹框的关闭监听.
 */
class PayDialogDismissListener implements View.OnClickListener {

  final SharePopupWindow dialog;

  PayDialogDismissListener(SharePopupWindow dialog) {
    this.dialog = dialog;

  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
