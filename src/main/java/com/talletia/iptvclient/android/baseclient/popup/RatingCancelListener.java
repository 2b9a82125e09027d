/*
 * Click handler that closes the RatingPopup without calling its callback or showing any message.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

/**
 * 点击取消的监听.
 */
class RatingCancelListener implements View.OnClickListener {

  final RatingPopup dialog;

  RatingCancelListener(RatingPopup dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
