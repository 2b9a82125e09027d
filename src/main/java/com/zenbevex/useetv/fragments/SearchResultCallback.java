package com.zenbevex.useetv.fragments;

import android.widget.Toast;

import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.servicesdk.user.ResetPasswordCallback;
import com.zenbevex.useetv.R;

class SearchResultCallback implements ResetPasswordCallback {
    private final ForgetPasswordSubmitListener owner;

    SearchResultCallback(ForgetPasswordSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, String errorMsg) {
        // On success the resend countdown stops, a toast is shown, and the screen is popped.
        if (resultCode == 0) {
            owner.fragment.resendTimer.cancel();
            Toast.makeText(owner.fragment.activity,
                    owner.fragment.activity.getResources().getString(R.string.reset_password_sucessful), Toast.LENGTH_LONG).show();

            // The stored password is updated only when the reset account matches the stored user
            // name.
            if (owner.fragment.userManager.getUserName().equals(owner.fragment.loginName)) {
                (owner.fragment.userManager).savePassword(owner.fragment.password);
            }

            (owner.fragment.getFragmentManager()).popBackStack();

        } else {
            // On failure, the mapped server error text is appended to the toast message.
            String newRet=ErrorCodeMapper.getErrorMessage(errorMsg, resultCode);

            Toast.makeText(owner.fragment.activity,
                    owner.fragment.activity.getResources().getString(R.string.reset_password_fail) + newRet, Toast.LENGTH_LONG).show();
        }
    }
}
