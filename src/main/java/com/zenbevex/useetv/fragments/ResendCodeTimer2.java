/*
 * Locks the send-code button of the second registration fragment for a timed interval, showing the
 * seconds left on each tick.
 */
package com.zenbevex.useetv.fragments;

import android.os.CountDownTimer;
import com.zenbevex.useetv.R;

/**
 * Countdown on sendCodeButton that keeps it unclickable until onFinish restores its text,
 * background and colour.
 */
class ResendCodeTimer2 extends CountDownTimer {
    final RegisterNewAccountSecondFragment fragment;

    /**
     * Both values go straight to CountDownTimer, and nothing happens until start() is called on
     * the timer.
     */
    public ResendCodeTimer2(RegisterNewAccountSecondFragment fragment, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        fragment.sendCodeButton.setClickable(false);
        // The seconds are truncated, so 59,999 ms left shows as 59; the count_down_clock_tip
        // format must take one long argument.
        final String countdownText = String.format(fragment.activity.getResources().getString(R.string.count_down_clock_tip), millisUntilFinished / 1000L);
        fragment.sendCodeButton.setText(countdownText);
        fragment.sendCodeButton.setBackground(fragment.activity.getResources().getDrawable(R.drawable.account_btn_disable));
        fragment.sendCodeButton.setTextColor(fragment.activity.getResources().getColor(R.color.text_grey_new1));
    }

    @Override
    public void onFinish() {
        // This is the only place the button becomes clickable again, and cancelling the timer
        // skips onFinish, so a cancelled countdown leaves the button disabled.
        fragment.sendCodeButton.setText(fragment.activity.getResources().getString(R.string.login_get_validatecode));
        fragment.sendCodeButton.setClickable(true);
        fragment.sendCodeButton.setBackground(fragment.activity.getResources().getDrawable(R.drawable.account_btn_normal));
        fragment.sendCodeButton.setTextColor(fragment.activity.getResources().getColor(R.color.white));
    }
}
