package com.zenbevex.useetv.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the field re-checks whether the reset form may be submitted.
 */
class LoginNameTextWatcher implements TextWatcher {
    final ForgetPasswordFirstFragment fragment;

    LoginNameTextWatcher(ForgetPasswordFirstFragment fragment) {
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
        fragment.updateSubmitState();
    }
}
