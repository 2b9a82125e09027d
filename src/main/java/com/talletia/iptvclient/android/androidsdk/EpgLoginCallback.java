/*
 * Adapts a login-operation reply into an Epg60ResultCallback, first storing the reply map on the
 * login manager as epg60RspMap so it stays readable after the call returns.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.operation.login.impl.PublicLoginMethod;

import java.util.HashMap;

class EpgLoginCallback implements PublicLoginMethod.LoginOperationRequestListener {
   final SDKLoginMgr loginManager;
   final Epg60ResultCallback callback;

   EpgLoginCallback(SDKLoginMgr loginManager, Epg60ResultCallback callback) {
      this.loginManager = loginManager;
      this.callback = callback;
   }

   public void onLoginOperationReturn(String token, String newToken, HashMap<String, String> returnMap) {
      // Stored before the null check, so the map is kept even when no callback was given.
      this.loginManager.epg60RspMap = returnMap;
      if(this.callback != null) {
         // String.valueOf turns a null token into the text "null" rather than passing null on.
         this.callback.onResponse(String.valueOf(token), newToken, returnMap);
      }

   }
}
