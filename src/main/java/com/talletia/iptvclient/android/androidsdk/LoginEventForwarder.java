/*
 * Login callback that ignores every event except logout, which it hands to a
 * LoginFailureDispatcher posted on SDKMgr.mhandler with the logout code and message.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;

class LoginEventForwarder implements IIPTVLoginCallback {
   final SDKLoginMgr loginManager;

   LoginEventForwarder(SDKLoginMgr loginManager) {
      this.loginManager = loginManager;
   }

   /**
    * Cancel, error, notify, failure and success have no effect here.
    */
   public void onCancel() {
   }

   public void onError(int code, String m_tempDataUrl, String newUserName) {
   }

   public void onNotify(int code, String message, String detail) {
   }

   public void onLoginFailed(String errorCode, String errorMessage) {
   }

   public void onLoginSuccess() {
   }

   public void onLogout(String code, String message) {
      SDKMgr.mhandler.post(new LoginFailureDispatcher(this, code, message));
   }
}
