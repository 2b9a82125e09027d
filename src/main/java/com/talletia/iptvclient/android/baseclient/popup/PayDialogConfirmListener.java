package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

/**
 * 弹框确认：关闭弹框并分享.
 */
class PayDialogConfirmListener implements View.OnClickListener {

  final SharePopupWindow dialog;

  PayDialogConfirmListener(SharePopupWindow dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    // The window is closed before sharing starts. The link shared is the popup's shareContent.
    dialog.dismiss();
    dialog.shareHelper.shareToWeChatTimeline( dialog.shareTitle, dialog.shareImage, dialog.shareContent);
  }
}
