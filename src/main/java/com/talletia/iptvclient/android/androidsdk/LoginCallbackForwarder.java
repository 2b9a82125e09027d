/*
 * Relays each login event to a task posted on SDKMgr.mhandler, so events are handled on that
 * handler's thread instead of the caller's. Each task receives this forwarder, which gives it the
 * account and the login manager.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;
import com.talletia.iptvclient.android.androidsdk.log.SessionManager;

class LoginCallbackForwarder implements IIPTVLoginCallback {
   final String account;
   final SDKLoginMgr loginManager;

   LoginCallbackForwarder(SDKLoginMgr loginManager, String account) {
      this.loginManager = loginManager;
      this.account = account;
   }

   public void onCancel() {
      // The task gets this forwarder, so it can reach the login manager and the account.
      SDKMgr.mhandler.post(new CancelNotifyTask(this));
   }

   public void onError(int code, String m_tempDataUrl, String newUserName) {
      SDKMgr.mhandler.post(new ErrorNotifyTask(this, code, m_tempDataUrl, newUserName));
   }

   public void onNotify(int code, String message, String detail) {
      SDKMgr.mhandler.post(new LoginHeartbeatTask(this, code, message, detail));
   }

   public void onLoginFailed(String errorCode, String errorMessage) {
      SDKMgr.mhandler.post(new ResultNotifyTask(this, errorCode, errorMessage));
   }

   /**
    * Session state is updated at once on the calling thread, before the success task is queued.
    */
   public void onLoginSuccess() {
      SessionManager.getInstance().onLoginSuccess();
      SDKMgr.mhandler.post(new SuccessNotifyTask(this));
   }

   public void onLogout(String code, String message) {
      SDKMgr.mhandler.post(new FailNotifyTask(this, code, message));
   }
}
