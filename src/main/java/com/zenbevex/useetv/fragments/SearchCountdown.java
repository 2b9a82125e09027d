/*
 * Drives the resend button of the SMS login fragment during a countdown. On every tick the button
 * stays unclickable and shows the remaining seconds with the dusk background and white text. When
 * the timer ends, the button gets its resend label back, becomes clickable and returns to the
 * unfocused look.
 */
package com.zenbevex.useetv.fragments;

import android.os.CountDownTimer;

import com.zenbevex.useetv.R;

class SearchCountdown extends CountDownTimer {

    final SMSValidateLoginFragment smsFragment;

    public SearchCountdown(SMSValidateLoginFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.smsFragment = fragment;
    }

    @Override
    public void onFinish() {
        smsFragment.resendButton.setText(smsFragment.getResources().getString(R.string.resend_authcode));
        smsFragment.resendButton.setClickable(true);
        smsFragment.resendButton.setBackground(smsFragment.getResources().getDrawable(R.drawable.churn_title_randomplay_button_unfocused));
        smsFragment.resendButton.setTextColor(smsFragment.getResources().getColor(R.color.blue_unfocus_login));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        smsFragment.resendButton.setClickable(false);
        // Remaining time is cut down to whole seconds by integer division, so 59500 ms shows as
        // 59.
        String label = String.format(smsFragment.getResources().getString(R.string.resend_authcode_countdown), millisUntilFinished / 1000);
        smsFragment.resendButton.setText(label);
        smsFragment.resendButton.setBackground(smsFragment.getResources().getDrawable( R.drawable.churn_title_randomplay_button_dusk));
        smsFragment.resendButton.setTextColor(smsFragment.getResources().getColor(R.color.white_line_item_title));
    }
}
