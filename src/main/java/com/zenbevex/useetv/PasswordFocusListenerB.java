/*
 * Runs the activity's new-password check whenever the field it watches loses focus, so an error
 * shows as soon as the user leaves that field.
 */
package com.zenbevex.useetv;

import android.view.View;

class PasswordFocusListenerB implements View.OnFocusChangeListener {
    final UserChangePasswordActivity activity;

    PasswordFocusListenerB(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.validateNewPassword();
        }
    }
}
