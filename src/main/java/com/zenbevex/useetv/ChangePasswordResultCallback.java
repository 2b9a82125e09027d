/*
 * Handles the result of a password change request. On code 0 it saves the new password if
 * remembered, shows a success toast and closes the activity. Any other code shows a mapped or raw
 * error toast, and the activity closes either way.
 */
package com.zenbevex.useetv;

import android.widget.Toast;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.servicesdk.user.PasswordChangeCallback;

class ChangePasswordResultCallback implements PasswordChangeCallback {
    final UserChangePasswordActivity activity;

    ChangePasswordResultCallback(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int returncode, String errorMsg) {
        Logger.debug("UserChangePasswordActivity", "returncode = " + returncode + ",errorMsg = " + errorMsg);
        // 0 is the only success code; every other value takes the error path below.
        if (returncode == 0) {
            this.activity.saveNewPasswordIfRemembered();
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.change_password_success), Toast.LENGTH_LONG).show();
            this.activity.finish();
            return;
        }
        String displayMsg = errorMsg;
        // The mapped message wins only when it is non-empty; otherwise the server's own errorMsg
        // is shown.
        String mappedError = ErrorCodeMapper.getMessage(errorMsg, returncode);
        if (!StringUtils.isEmpty(mappedError)) {
            displayMsg = mappedError;
        }
        Toast.makeText(this.activity.getApplicationContext(), displayMsg, Toast.LENGTH_LONG).show();
        this.activity.finish();
    }
}
