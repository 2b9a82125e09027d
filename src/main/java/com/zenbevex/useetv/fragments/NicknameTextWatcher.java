/*
 * After each edit of the nickname field, shows the fragment's clear button while the field holds
 * at least one character and hides it when the field is empty; nothing else is checked.
 */
package com.zenbevex.useetv.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button of the nickname field while it holds text.
 */
class NicknameTextWatcher implements TextWatcher {
    final AccountChangeNicknameFragment fragment;

    NicknameTextWatcher(AccountChangeNicknameFragment fragment) {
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
        // Length counts spaces too, so a nickname made only of spaces still shows the button.
        fragment.clearInputButton.setVisibility(s.length() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
