/*
 * Auth-code result callback. It stays silent on result code 0; for any other code it shows a long
 * toast, using the fragment's activity as context, with the message ErrorCodeMapper builds from
 * the error text and code.
 */
package com.zenbevex.useetv.fragments;

import android.widget.Toast;

import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.servicesdk.user.AuthCodeCallback;

class RegisterErrorCallback implements AuthCodeCallback {
   final RegisterNewAccountSecondFragment fragment;

   RegisterErrorCallback(RegisterNewAccountSecondFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResult(int resultCode,String errorMsg) {
      if (resultCode != 0) {
         Toast toast = Toast.makeText(this.fragment.activity, ErrorCodeMapper.getErrorMessage(errorMsg, resultCode), Toast.LENGTH_LONG);
         toast.show();
      }
   }
}
