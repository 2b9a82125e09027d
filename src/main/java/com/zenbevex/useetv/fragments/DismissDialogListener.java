/*
 * On a click, closes the dialog given at construction and then disables the fragment's
 * startupDialogHelper, in that order.
 */
package com.zenbevex.useetv.fragments;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final RemoteControlFragment fragment;
    final Dialog mRsultDialog;
    DismissDialogListener(RemoteControlFragment fragment, Dialog mRsultDialog) {
        this.fragment = fragment;
        this.mRsultDialog = mRsultDialog;
    }

    @Override
    public void onClick(View v) {
        mRsultDialog.dismiss();
        fragment.startupDialogHelper.setEnabled(false);
    }
}
