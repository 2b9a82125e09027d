/*
 * Token-update request whose response handler takes NewUserToken and TokenExpiredTime from the
 * first entry of the response data list and passes them, with the result code, to a
 * TokenUpdateCallback. The login code and server addresses go straight to the UpdateUserToken
 * constructor.
 */
package com.talletia.iptvclient.android.androidsdk;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.UpdateUserToken;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

import java.util.Map;

class TokenUpdateHandler extends UpdateUserToken {
   final SDKLoginMgr loginManager;
   final TokenUpdateCallback callback;

   TokenUpdateHandler(SDKLoginMgr loginManager, String loginCode, String epgServer, String managementServer, String serviceServer, String streamingServer, TokenUpdateCallback callback) {
      super(loginCode, epgServer, managementServer, serviceServer, streamingServer);
      this.loginManager = loginManager;
      this.callback = callback;
   }

   /**
    * A null response is only logged, so the callback never fires in that case.
    */
   public void showView(Request tag, Response rspInfo) {
      if(rspInfo == null) {
         Logger.warn("SDKLoginMgr", "UpdateUserToken rsp is null");
      } else if(rspInfo.getResponseDataList().size() > 0 && rspInfo.getResponseDataList().get(0) != null) {
         // If a key is absent from the first map, that value arrives as null rather than as an
         // empty string.
         this.callback.onTokenUpdated(rspInfo.getResultCode(), (String)((Map)rspInfo.getResponseDataList().get(0)).get("NewUserToken"), (String)((Map)rspInfo.getResponseDataList().get(0)).get("TokenExpiredTime"));
      } else {
         this.callback.onTokenUpdated(rspInfo.getResultCode(), "", "");
      }
   }
}
