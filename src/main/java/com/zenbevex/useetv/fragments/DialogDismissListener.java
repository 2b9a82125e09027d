package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * Dismisses owner.fragment.popupWindow, which must be non-null whenever this view can be tapped.
 */
class DialogDismissListener implements View.OnClickListener {
    final AccountInfoMenuClickListener dialogOwner;

    DialogDismissListener(AccountInfoMenuClickListener owner) {
        dialogOwner = owner;
    }

    @Override
    public void onClick(View view) {
        dialogOwner.fragment.popupWindow.dismiss();
    }
}
