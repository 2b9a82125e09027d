/*
 * Handles the reply to a portal login. It stores the reply map as epg75RspMap, then either reports
 * failure straight to the callback or, on success, starts downloading properties from the
 * request's domain. The heartbeat starts after a successful login only when the manager's
 * isHeartBeat flag is set.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.operation.login.bean.PortalAuthReq;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.PublicLoginMethod;

import java.util.HashMap;

class PortalLoginListener implements PublicLoginMethod.LoginOperationRequestListener {
   final ResponseCallback callback;
   final PortalAuthReq request;
   final SDKLoginMgr loginManager;
   final PublicLoginMethod method;

   PortalLoginListener(SDKLoginMgr loginManager, ResponseCallback callback, PortalAuthReq request, PublicLoginMethod method) {
      this.loginManager = loginManager;
      this.callback = callback;
      this.request = request;
      this.method = method;
   }

   public void onLoginOperationReturn(String loginResult, String token, HashMap<String, String> returnMap) {
      this.loginManager.epg75RspMap = returnMap;
      // Only the exact result "0" counts as success; a null result is a failure and is passed on
      // as "null".
      if(!"0".equals(loginResult)) {
         if(this.callback != null) {
            // No data map is passed on failure, even though returnMap was stored above.
            this.callback.onReply(String.valueOf(loginResult), token, null);
         }

      } else {
         // on success the properties are fetched from the portal's domain
         this.loginManager.downloadProperties(this.callback, this.request.getDomain());
         // On success the callback is not called here; downloadProperties receives it instead.
         if(this.loginManager.isHeartBeat) {
            this.method.startHeartbeat();
         }

      }
   }
}
