/*
 * Click handler that hides the payment-mode picker and shows the first order step again, without
 * changing the selected pay type.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class HidePaymentPanelListener implements View.OnClickListener {
    final VideoOrderPopup dialog;

    HidePaymentPanelListener(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.payModelsSelectLayout.setVisibility(View.GONE);
        this.dialog.orderOneStep.setVisibility(View.VISIBLE);
    }
}
