/*
 * One watcher serves two forms. Built with the password-reset page, it asks that page to recheck
 * its submit state after each edit. Built with the registration's second step, it asks that step
 * to recheck its next button. Only the fragment field matching the constructor used is set, and
 * the other stays null.
 */
package com.zenbevex.useetv.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the field re-checks whether the reset form, or the registration's second step,
 * may be submitted.
 */
class PasswordTextWatcher implements TextWatcher {
    final ForgetPasswordFirstFragment fragment;
    final RegisterNewAccountSecondFragment registerFragment;

    PasswordTextWatcher(ForgetPasswordFirstFragment fragment) {
        this.fragment = fragment;
        this.registerFragment = null;
    }

    PasswordTextWatcher(RegisterNewAccountSecondFragment fragment) {
        this.fragment = null;
        this.registerFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null reset page means the second constructor ran, so registerFragment is set here.
        if (fragment != null) {
            fragment.updateSubmitState();
        } else {
            registerFragment.updateNextButton();
        }
    }
}
