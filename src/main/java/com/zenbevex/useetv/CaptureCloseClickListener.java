/*
 * Closes the capture activity when the view this listener is attached to is clicked.
 */
package com.zenbevex.useetv;

import android.view.View;

class CaptureCloseClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    CaptureCloseClickListener(CaptureActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
