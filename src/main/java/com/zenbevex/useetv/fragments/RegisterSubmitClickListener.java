/*
 * Submit button of the second registration step. It goes on only when hasPassword returns true and
 * the phone number is non-null and non-empty. It then hides the keyboard and calls registerUser
 * with the phone number in three slots, empty strings in three others, and the two password
 * fields. RegisterResultCallback receives the outcome.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talletia.servicesdk.user.UserOperations;

class RegisterSubmitClickListener implements View.OnClickListener {
   final RegisterNewAccountSecondFragment fragment;

   RegisterSubmitClickListener(RegisterNewAccountSecondFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      if (fragment.hasPassword() && (this.fragment.phoneNumber != null) && (this.fragment.phoneNumber.length() > 0)) {
         InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService("input_method");
         if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
         }
         UserOperations.registerUser(this.fragment.phoneNumber, this.fragment.phoneNumber, "", this.fragment.phoneNumber, "", "", this.fragment.registerPassword, this.fragment.password, new RegisterResultCallback(this));
      }
   }
}
