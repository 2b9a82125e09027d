package com.zenbevex.useetv.fragments;

import android.os.CountDownTimer;

class ForgetPasswordCountdownTimer extends CountDownTimer {
    private final ForgetPasswordFirstFragment passwordFragment;

    public ForgetPasswordCountdownTimer(ForgetPasswordFirstFragment passwordFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the send button is restored: resend text, clickable again,
        // normal background and text color.
        this.passwordFragment.sendCodeButton.setText(this.passwordFragment.activity.getResources().getString(2131427984));
        this.passwordFragment.sendCodeButton.setClickable(true);
        this.passwordFragment.sendCodeButton.setBackground(this.passwordFragment.activity.getResources().getDrawable(2130837511));
        this.passwordFragment.sendCodeButton.setTextColor(this.passwordFragment.activity.getResources().getColor(2131230742));
    }

    @Override
    public void onTick(long arg0) {
        // Each tick keeps the button disabled and shows whole seconds left, e.g. 29400 ms
        // remaining formats as 29.
        this.passwordFragment.sendCodeButton.setClickable(false);
        String text = String.format(this.passwordFragment.activity.getResources().getString(2131428000), (arg0 / 1000));
        this.passwordFragment.sendCodeButton.setText(text);
        this.passwordFragment.sendCodeButton.setBackground(this.passwordFragment.activity.getResources().getDrawable(2130837508));
        this.passwordFragment.sendCodeButton.setTextColor(passwordFragment.activity.getResources().getColor(2131230789));
    }
}
