/*
 * Empties the old-password input of UserChangePasswordActivity when the view this listener is
 * attached to is clicked.
 */
package com.zenbevex.useetv;

import android.view.View;

class ClearConfirmFieldListener implements View.OnClickListener {
    final UserChangePasswordActivity activity;

    ClearConfirmFieldListener(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.oldPasswordInput.setText("");
    }
}
