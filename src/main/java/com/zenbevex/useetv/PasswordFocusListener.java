/*
 * Runs the activity's confirm-password check whenever the field it watches loses focus, so an
 * error shows as soon as the user leaves that field.
 */
package com.zenbevex.useetv;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final UserChangePasswordActivity activity;

    PasswordFocusListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.validateConfirmPassword();
        }
    }
}
