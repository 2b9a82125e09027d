/*
 * When the watched view loses focus, asks ForgetPasswordFirstFragment to run its confirm-password
 * check; gaining focus does nothing.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * OnFocusChangeListener for ForgetPasswordFirstFragment.
 */
class ForgetPasswordFocusListener2 implements View.OnFocusChangeListener {
    final ForgetPasswordFirstFragment fragment;

    ForgetPasswordFocusListener2(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocous)  {
        if (!hasFocous) {
            fragment.isConfirmPasswordValid();
        }
    }
}
