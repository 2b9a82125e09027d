/*
 * Handles the result of an SDK password change request. Both paths first dismiss the progress
 * dialog and then report through showErrorDialog. A JSON reply with returncode 0 saves the
 * password if remembered and shows a success message. Any other code shows the reply's error
 * field, whose key name is read from the errorMsg string resource.
 */
package com.zenbevex.useetv;

import com.talletia.iptvclient.android.androidsdk.ReturnListener;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.json.JSONObject;

class PasswordChangeSdkCallback implements ReturnListener {
    final UserChangePasswordActivity activity;

    PasswordChangeSdkCallback(UserChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataReturn(String data) {
        // The dialog is dismissed before parsing, so it closes even when the JSON cannot be read.
        this.activity.progressDialog.dismiss();
        Logger.debug("UserChangePasswordActivity", "sdkChangeUserPasswordToSpeedy:  onDataReturn,arg0= " + data);
        try {
            JSONObject response = new JSONObject(data);
            int returncode = response.getInt("returncode");
            if (returncode == 0) {
                this.activity.saveNewPasswordIfRemembered();
                this.activity.showErrorDialog(this.activity.getResources().getString(R.string.change_password_success));
                return;
            }
            // The JSON key is read from resources, so the field the reply is searched for can
            // change without touching this code.
            this.activity.showErrorDialog(response.getString(this.activity.getResources().getString(R.string.errorMsg)));
        } catch (Exception e) {
            // Parse errors and missing keys land here and are only logged, so the user sees no
            // dialog in that case.
            Logger.error("UserChangePasswordActivity", e.getMessage());
        }
    }

    @Override
    public void onFailReturn(int errorCode, String errorMsg) {
        // On failure the progress dialog is dismissed and the failure message is shown to the user.
        Logger.debug("UserChangePasswordActivity", "sdkChangeUserPasswordToSpeedy  onDataReturn,arg0= " + errorMsg + " ,arg1=" + errorCode);
        this.activity.progressDialog.dismiss();
        this.activity.showErrorDialog(errorMsg);
    }
}
