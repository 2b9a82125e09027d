/*
 * Empties the phone number input of the SMS login screen when clicked.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class SmsClearClickListener implements View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsClearClickListener(final SMSValidateLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.phoneInput.setText("");
    }
}
