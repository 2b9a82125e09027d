/*
 * Clears the confirm-password input of ForgetPasswordFirstFragment on click; the input field is
 * read from the fragment at click time, not at construction.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

/**
 * OnClickListener for ForgetPasswordFirstFragment.
 */
class ForgetPasswordClearSecondListener implements View.OnClickListener {
    final ForgetPasswordFirstFragment fragment;

    ForgetPasswordClearSecondListener(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.confirmPasswordInput.setText("");
    }
}
