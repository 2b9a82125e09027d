package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements OnClickListener {
    final SMSValidateLoginFragment fragment;

    HideKeyboardClickListener(SMSValidateLoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the soft keyboard for the clicked view's window, then opens the agreement page; that
     * runs even when no keyboard is active.
     */
    @Override
    public void onClick(View view) {
        InputMethodManager inputMgr = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputMgr.isActive()) {
            inputMgr.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        this.fragment.openAgreement();
    }
}
