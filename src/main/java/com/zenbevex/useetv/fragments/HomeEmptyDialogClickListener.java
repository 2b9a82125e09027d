/*
 * Dialog button listener that takes no action of its own when clicked, so pressing the button only
 * triggers the dialog's standard behavior.
 */
package com.zenbevex.useetv.fragments;

import android.content.DialogInterface;

/**
 * Dialog OnClickListener for HomeFragment that does nothing.
 */
class HomeEmptyDialogClickListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    HomeEmptyDialogClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
