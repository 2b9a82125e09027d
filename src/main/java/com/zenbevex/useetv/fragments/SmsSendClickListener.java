/*
 * Sends an SMS verification code. It clears the errors and marks the code as sent. For a non-empty
 * phone number it then starts the countdown and loads a code request in raw mode.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.auth.ModifyPasswordRequest;

/**
 * 首次登陆发送验证码按钮
 */
class SmsSendClickListener implements View.OnClickListener {
    final SMSValidateLoginFragment fragment;

    SmsSendClickListener(final SMSValidateLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //去除所有错误提示
        fragment.clearErrors();
        // smsCodeSent is set even when the phone number is empty and no request is sent.
        fragment.smsCodeSent = true;

        if (!fragment.phoneNumber.isEmpty()) {
            //启动计时
            fragment.countDownTimer.start();
            //请求发送验证码
            ModifyPasswordRequest modifyPasswordRequest = new SmsCodeRequest(this, fragment.phoneNumber);
            modifyPasswordRequest.setRawMode(true);
            modifyPasswordRequest.load();

        }
    }
}
