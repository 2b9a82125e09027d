/*
 * Forwards a click on its view to the fragment's validate method, with no checks of its own; the
 * clicked view isn't used.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.View.OnClickListener;

class ValidateClickListener implements OnClickListener {
    final SMSValidateLoginFragment fragment;

    ValidateClickListener(SMSValidateLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.validate();
    }
}
