/*
 * Clears the password input of ForgetPasswordFirstFragment when the view this listener is attached
 * to is clicked, by setting its text to empty.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * OnClickListener for ForgetPasswordFirstFragment.
 */
class ForgetPasswordClearAccountListener implements View.OnClickListener {
    final ForgetPasswordFirstFragment fragment;

    ForgetPasswordClearAccountListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.passwordInput.setText("");
    }
}
