/*
 * Submits the login form. It copies the text of both fields into the fragment, hides the keyboard
 * for both fields, and then calls the fragment's login with the copied values.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginSubmitClickListener(final LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loginNameInput = fragment.loginNameEdit.getText().toString();
        fragment.passwordInput = fragment.passwordEdit.getText().toString();

        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService("input_method");
        // Any exception while hiding the keyboard is only logged, so login still goes ahead.
        try {
            inputMethodManager.hideSoftInputFromWindow(fragment.loginNameEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.hideSoftInputFromWindow(fragment.passwordEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Logger.error("LoginActivity", "Current Focus is null");
        }
        // The debug log includes the login name but not the password.
        Logger.debug("LoginNewFragment", "before requestLogin" + fragment.loginNameInput);
        fragment.login(fragment.loginNameInput, fragment.passwordInput);
    }
}
