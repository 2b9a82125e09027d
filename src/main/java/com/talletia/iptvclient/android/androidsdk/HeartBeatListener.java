/*
 * Forwards the result of a heartbeat request to the login manager's registered listener, if one is
 * set, with the result code and the user name returned with it.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.operation.login.impl.PublicLoginMethod;

class HeartBeatListener implements PublicLoginMethod.OnHeartBeatRequestReturnListener {
   final SDKLoginMgr loginManager;

   HeartBeatListener(SDKLoginMgr loginManager) {
      this.loginManager = loginManager;
   }

   public void OnHeartBeatRequestReturn(String resultCode, String newUserName) {
      if(this.loginManager.m_instanceISDKLoginReturnListener != null) {
         // A null result code arrives as the text "null".
         this.loginManager.m_instanceISDKLoginReturnListener.onHeartbeatResult(String.valueOf(resultCode), newUserName);
      }

   }
}
