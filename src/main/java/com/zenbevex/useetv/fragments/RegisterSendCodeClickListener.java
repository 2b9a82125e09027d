/*
 * Send-code button. It first refreshes the next button. When the phone number is not empty, it
 * starts the countdown and requests an auth code with type "2", reporting through
 * ErrorToastCallback2.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.servicesdk.user.UserOperations;

class RegisterSendCodeClickListener implements View.OnClickListener {
   final RegisterNewAccountSecondFragment fragment;

   RegisterSendCodeClickListener(RegisterNewAccountSecondFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      this.fragment.updateNextButton();
      if (!this.fragment.phoneNumber.isEmpty()) {
         this.fragment.countDownTimer.start();
         UserOperations.getAuthCode(this.fragment.phoneNumber, "2", new ErrorToastCallback2(this));
      }
   }
}
