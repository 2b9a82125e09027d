/*
 * Click handler that only dismisses its VideoOrderPopup, the same action as
 * CloseDialogClickListener.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final VideoOrderPopup dialog;

    DismissClickListener2(VideoOrderPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
