/*
 * Restores the AccountInfoFragment window to full opacity through setWindowAlpha(1.0f) whenever
 * the popup this listener is attached to is dismissed.
 */
package com.zenbevex.useetv.fragments;

import android.widget.PopupWindow;

class AccountInfoDismissListener implements PopupWindow.OnDismissListener {
    final AccountInfoFragment fragment;

    AccountInfoDismissListener(AccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.setWindowAlpha(1.0f);
    }
}
