/*
 * Empties the confirm-password input of UserChangePasswordActivity when the view this listener is
 * attached to is clicked.
 */
package com.zenbevex.useetv;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    ClearPasswordClickListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmPasswordInput.setText("");
    }
}
