/*
 * Submits the password change form. It reads and trims the three inputs into the activity's fields
 * and hides the soft keyboard. It then calls changePassword only if the old, new and confirm
 * checks all pass, in that order.
 */
package com.zenbevex.useetv;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordSubmitClickListener implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    PasswordSubmitClickListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trimmed values are stored on the activity because the validate methods and
        // changePassword read them from there.
        this.activity.oldPassword = this.activity.oldPasswordInput.getText().toString().trim();
        this.activity.newPassword = this.activity.newPasswordInput.getText().toString().trim();
        this.activity.confirmPassword = this.activity.confirmPasswordInput.getText().toString().trim();
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
        // && stops at the first failed check, so for example a bad old password skips the new and
        // confirm checks and only its own error appears.
        if (this.activity.validateOldPassword() && this.activity.validateNewPassword() && this.activity.validateConfirmPassword()) {
            this.activity.changePassword();
        }
    }
}
