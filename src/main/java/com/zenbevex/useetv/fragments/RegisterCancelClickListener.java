/*
 * Cancel button of the second registration step. It hides the soft keyboard if the input method is
 * active, cancels the countdown timer, then pops the back stack.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegisterCancelClickListener implements View.OnClickListener {
   final RegisterNewAccountSecondFragment fragment;

   RegisterCancelClickListener(RegisterNewAccountSecondFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService("input_method");
      if (inputMethodManager.isActive()) {
         inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
      }
      // The countdown is cancelled before the screen is popped.
      this.fragment.countDownTimer.cancel();
      this.fragment.getFragmentManager().popBackStack();
   }
}
