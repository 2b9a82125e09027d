/*
 * Opens CaptureActivity from the QR scan guide when the attached view is clicked.
 */
package com.zenbevex.useetv;

import android.content.Intent;
import android.view.View;

class QrGuideScanListener implements View.OnClickListener {
    final QRCodeScanGuideActivity activity;

    QrGuideScanListener(QRCodeScanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, CaptureActivity.class);
        // Request code 1 tags the scan result when it comes back to the guide activity's
        // onActivityResult.
        this.activity.startActivityForResult(intent, 1);
    }
}
