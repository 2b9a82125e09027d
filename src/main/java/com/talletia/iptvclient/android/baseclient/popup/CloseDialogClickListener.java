/*
 * Click handler that dismisses the VideoOrderPopup it was built with, which it holds in a final
 * field.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final VideoOrderPopup dialog;

    CloseDialogClickListener(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
