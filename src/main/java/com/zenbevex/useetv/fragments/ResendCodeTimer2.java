package com.zenbevex.useetv.fragments;

import android.os.CountDownTimer;

/**
 * Countdown on clearPasswordButton that keeps it unclickable until onFinish restores its text,
 * background and colour.
 */
class ResendCodeTimer2 extends CountDownTimer {
    final RegisterNewAccountSecondFragment fragment;

    public ResendCodeTimer2(RegisterNewAccountSecondFragment fragment, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        fragment.clearPasswordButton.setClickable(false);
        // Whole seconds left, truncated; for example, 59999 ms shows as 59.
        final String countdownText = String.format(fragment.activity.getResources().getString(2131428000), millisUntilFinished / 1000L);
        fragment.clearPasswordButton.setText(countdownText);
        // The background and colour are set again on every tick, as in onFinish.
        fragment.clearPasswordButton.setBackground(fragment.activity.getResources().getDrawable(2130837508));
        fragment.clearPasswordButton.setTextColor(fragment.activity.getResources().getColor(2131230789));
    }

    @Override
    public void onFinish() {
        fragment.clearPasswordButton.setText(fragment.activity.getResources().getString(2131427984));
        fragment.clearPasswordButton.setClickable(true);
        fragment.clearPasswordButton.setBackground(fragment.activity.getResources().getDrawable(2130837511));
        fragment.clearPasswordButton.setTextColor(fragment.activity.getResources().getColor(2131230742));
    }
}
