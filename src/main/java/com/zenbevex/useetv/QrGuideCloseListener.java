/*
 * Closes the QR scan guide screen when the attached view is clicked.
 */
package com.zenbevex.useetv;

import android.view.View;

class QrGuideCloseListener implements View.OnClickListener {
    final QRCodeScanGuideActivity activity;

    QrGuideCloseListener(QRCodeScanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
