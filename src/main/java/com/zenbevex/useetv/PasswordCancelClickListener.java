/*
 * Cancels the password change screen: it hides the soft keyboard if the input method is active and
 * then finishes the activity.
 */
package com.zenbevex.useetv;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordCancelClickListener implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    PasswordCancelClickListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // "input_method" is the system service name for InputMethodManager; the view's application
        // window token picks the window whose keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        this.activity.finish();
    }
}
