/*
 * Registration result callback. Success hides the tip text, stops the countdown, then saves the
 * phone number and password before finishing. Any other code shows a mapped error message in the
 * tip text.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.servicesdk.user.RegisterCallback;

class RegisterResultCallback implements RegisterCallback {
    private final RegisterSubmitClickListener owner;

    RegisterResultCallback(RegisterSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, String errorMsg) {
        if (resultCode == 0) {

            owner.fragment.tipText.setVisibility(View.GONE);
            owner.fragment.countDownTimer.cancel();

            owner.fragment.saveAccountAndFinish(owner.fragment.phoneNumber, owner.fragment.registerPassword);

        } else {
            // The raw message and result code are mapped together into the displayed text.
            String newRet=ErrorCodeMapper.getErrorMessage(errorMsg, resultCode);

            owner.fragment.tipText.setVisibility(View.VISIBLE);
            owner.fragment.tipText.setText(newRet);

        }

    }
}
