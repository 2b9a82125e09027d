/*
 * Empties the new-password input of UserChangePasswordActivity when the view this listener is
 * attached to is clicked.
 */
package com.zenbevex.useetv;

import android.view.View;

class ClearPasswordFieldListener implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    ClearPasswordFieldListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.newPasswordInput.setText("");
    }
}
