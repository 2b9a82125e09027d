/*
 * Countdown that locks the forgot-password send-code button while it runs and restores it at the
 * end. Each tick disables clicks, shows the remaining seconds and greys the button. Finishing
 * restores the original label, re-enables clicks and applies the normal background with white
 * text.
 */
package com.zenbevex.useetv.fragments;

import android.os.CountDownTimer;
import com.zenbevex.useetv.R;

class ForgetPasswordCountdownTimer extends CountDownTimer {
    private final ForgetPasswordFirstFragment passwordFragment;

    public ForgetPasswordCountdownTimer(ForgetPasswordFirstFragment passwordFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onFinish() {
        this.passwordFragment.sendCodeButton.setText(this.passwordFragment.activity.getResources().getString(R.string.login_get_validatecode));
        this.passwordFragment.sendCodeButton.setClickable(true);
        this.passwordFragment.sendCodeButton.setBackground(this.passwordFragment.activity.getResources().getDrawable(R.drawable.account_btn_normal));
        this.passwordFragment.sendCodeButton.setTextColor(this.passwordFragment.activity.getResources().getColor(R.color.white));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clickability is reset on every tick rather than once, so the button stays locked for the
        // whole run.
        this.passwordFragment.sendCodeButton.setClickable(false);
        // Remaining milliseconds are truncated to whole seconds, so 4,900 ms left shows as 4.
        String text = String.format(this.passwordFragment.activity.getResources().getString(R.string.count_down_clock_tip), (millisUntilFinished / 1000));
        this.passwordFragment.sendCodeButton.setText(text);
        this.passwordFragment.sendCodeButton.setBackground(this.passwordFragment.activity.getResources().getDrawable(R.drawable.account_btn_disable));
        this.passwordFragment.sendCodeButton.setTextColor(passwordFragment.activity.getResources().getColor(R.color.text_grey_new1));
    }
}
