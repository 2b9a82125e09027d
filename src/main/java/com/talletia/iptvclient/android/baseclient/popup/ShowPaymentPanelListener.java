/*
 * Click handler with the same effect as RevealPaymentPanelListener: the payment-mode picker shows
 * and the first order step hides.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class ShowPaymentPanelListener implements View.OnClickListener {
    final VideoOrderPopup dialog;

    ShowPaymentPanelListener(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.payModelsSelectLayout.setVisibility(View.VISIBLE);
        this.dialog.orderOneStep.setVisibility(View.GONE);
    }
}
