/*
 * After each edit of the login page's password field, shows its clear icon while text remains and
 * has the fragment recompute whether the login button may be pressed.
 */
package com.zenbevex.useetv.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon of the password field while it holds text.
 */
class PasswordWatcher implements TextWatcher {
    final LoginNewFragment fragment;

    PasswordWatcher(LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility depends only on length, so a password of spaces counts as text here; whether
        // the input is acceptable is left to updateLoginButton.
        fragment.clearPasswordIcon.setVisibility(s.length() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        fragment.updateLoginButton();
    }
}
