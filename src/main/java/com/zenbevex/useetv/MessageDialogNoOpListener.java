/*
 * Dialog button listener that does nothing on click, for a dialog button that needs no action of
 * its own.
 */
package com.zenbevex.useetv;

import android.content.DialogInterface;

class MessageDialogNoOpListener implements DialogInterface.OnClickListener{
    final DetilMessageWebViewActivity activity;

    MessageDialogNoOpListener(DetilMessageWebViewActivity activity){
        this.activity=activity;

    }


    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Do nothing
    }

}
