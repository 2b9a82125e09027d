/*
 * Click handler that switches the order popup to the Ali pay type. It hides the payment-mode
 * title, labels the chosen mode with the alipay string, closes the mode picker and returns to the
 * first order step.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

import com.talletia.iptvclient.android.R;

class AlipayPayListener implements View.OnClickListener {
    final VideoOrderPopup dialog;

    AlipayPayListener(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.payType = PayType.Ali;

        this.dialog.payModelsTitle.setVisibility(View.GONE);

        this.dialog.payModelsName.setText(this.dialog.activity.getResources().getString(R.string.alipay));
        this.dialog.payModelsSelectLayout.setVisibility(View.GONE);
        this.dialog.orderOneStep.setVisibility(View.VISIBLE);
    }
}
