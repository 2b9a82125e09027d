package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * Checks the verification code when its field loses focus, like the password fields do.
 */
class VerifyCodeFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordFirstFragment fragment;

    VerifyCodeFocusListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            fragment.isAlwaysValid();
        }
    }
}
