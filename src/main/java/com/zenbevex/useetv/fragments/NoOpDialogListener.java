/*
 * Dialog button handler that does nothing, so the button only closes the dialog, as alert dialog
 * buttons do by default.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final DialogOwner owner;

    NoOpDialogListener(DialogOwner friendsFragment) {
        owner = friendsFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
