/*
 * Focus handler for the phone input on the SMS login screen. Gaining focus shows the clear icon
 * only if the input has text. Losing focus runs isPhoneValid and then hides the clear icon in
 * every case.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

class SmsCodeFocusListener implements View.OnFocusChangeListener {
   final SMSValidateLoginFragment fragment;

   SmsCodeFocusListener(SMSValidateLoginFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onFocusChange(View v,boolean hasFocus) {
      if (hasFocus) {
         if (StringUtils.isEmpty(this.fragment.phoneInput.getText().toString())) {
            return;
         }
         this.fragment.clearPhoneIcon.setVisibility(View.VISIBLE);
      } else {
         this.fragment.isPhoneValid();
         this.fragment.clearPhoneIcon.setVisibility(View.GONE);
      }
   }
}
