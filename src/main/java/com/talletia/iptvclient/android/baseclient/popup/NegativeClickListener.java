/*
 * Forwards a tap on a CommonDialog's negative button to a DialogInterface listener, passing the
 * dialog and that button's view id, then dismisses the dialog.
 */
package com.talletia.iptvclient.android.baseclient.popup;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener
{
    final CommonDialog dialog;

    final DialogInterface.OnClickListener listener;

    NegativeClickListener(CommonDialog dialog, DialogInterface.OnClickListener listener)
    {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        if(this.listener != null)
        {
            this.listener.onClick(this.dialog, this.dialog.negativeButton.getId());
        }
        // Runs even when no listener was given, so the button always closes the dialog.
        this.dialog.dismiss();
    }
}
