/*
 * Click handler that closes the given dialog and then clears the dialog-visible flag on the
 * fragment's user session, keeping the two in step.
 */
package com.zenbevex.useetv.fragments;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final DetailSeriesFragment detailFragment;
    final Dialog dialog;
    DialogDismissClickListener(DetailSeriesFragment fragment, Dialog dialog){
        detailFragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        detailFragment.userSession.setDialogVisible(false);
    }
}
