/*
 * Closes the login screen by hiding the soft keyboard, if an input method is active, and then
 * finishing the host activity.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LoginCloseClickListener implements View.OnClickListener {
    final LoginNewFragment fragment;

    LoginCloseClickListener(final LoginNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                .getSystemService("input_method");
        // The keyboard is hidden only when the input method is active, but the activity is
        // finished either way.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v
                    .getApplicationWindowToken(), 0);
        }
        fragment.getActivity().finish();
    }
}
