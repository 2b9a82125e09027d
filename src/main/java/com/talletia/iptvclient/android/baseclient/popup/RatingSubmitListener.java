/*
 * Submit handler for RatingPopup. A zero rating shows the cancelled toast. Any other rating goes
 * to the callback's onProgress when a callback is set. The popup is dismissed in both cases.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

import com.talletia.iptvclient.android.R;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;

/**
 * 点击submit提交的监听.
 */
class RatingSubmitListener implements View.OnClickListener {

  final RatingPopup dialog;

  RatingSubmitListener(RatingPopup dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    if (dialog.ratingBar.getRating() == 0) {
      ToastNotifier.getInstance().showMessage(dialog.context.getResources().getString(R.string.rating_canceled));
    } else {
      if (dialog.callback != null)
        dialog.callback.onProgress(dialog.ratingBar.getRating());
    }
    dialog.dismiss();
  }
}
