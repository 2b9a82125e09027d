/*
 * Click handler that opens the payment-mode picker and hides the first order step, the reverse of
 * HidePaymentPanelListener.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class RevealPaymentPanelListener implements View.OnClickListener {
    final VideoOrderPopup dialog;

    RevealPaymentPanelListener(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.payModelsSelectLayout.setVisibility(View.VISIBLE);
        this.dialog.orderOneStep.setVisibility(View.GONE);
    }
}
