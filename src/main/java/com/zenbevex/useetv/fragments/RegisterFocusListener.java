/*
 * When the watched field loses focus, asks the registration fragment to check the password through
 * hasPassword; the boolean it returns is not used here.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class RegisterFocusListener implements View.OnFocusChangeListener {
   final RegisterNewAccountSecondFragment fragment;

   RegisterFocusListener(RegisterNewAccountSecondFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFocusChange(View v,boolean hasFocus) {
      if (!hasFocus) {
         fragment.hasPassword();
      }
   }
}
