/*
 * Send-code click handler for the forgot-password flow.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.servicesdk.user.UserOperations;

class ForgetPasswordSendClickListener implements View.OnClickListener {
    final ForgetPasswordFirstFragment passwordFragment;

    ForgetPasswordSendClickListener(ForgetPasswordFirstFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onClick(View arg0) {
        // Submit state is refreshed first. Only a valid login name starts the resend countdown and
        // requests an auth code of type "2", with an ErrorToastCallback wrapping this listener.
        this.passwordFragment.updateSubmitState();

        if (this.passwordFragment.isLoginNameValid()) {
            this.passwordFragment.resendTimer.start();
            UserOperations.getAuthCode(this.passwordFragment.loginName, "2", new ErrorToastCallback(this));
        }
    }
}
