/*
 * Closes the soft keyboard if the input method is active, using the clicked view's window token.
 * It then submits the registration fragment's form, whether or not the keyboard was open.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SoftKeyboardHideClickListener implements View.OnClickListener {
    final RegisterNewAccountFirstFragment fragment;

    SoftKeyboardHideClickListener(RegisterNewAccountFirstFragment registernewfirstfragment) {
        super();
        fragment = registernewfirstfragment;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputmethodmanager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputmethodmanager.isActive()) {
            inputmethodmanager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        fragment.submit();
    }
}
