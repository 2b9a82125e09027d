/*
 * Turns the outcome of an HTTP request into a Message sent to the owning HttpRequest2's handler,
 * so the result is processed on whatever thread that handler runs. A 200 response stores its
 * trimmed body in responseData and sends what 0 with obj "success". A null request, a null
 * response, any other status, or an exception each send what 1720000103 with a text describing the
 * failure. A canceled request sends no message at all.
 */
package com.talletia.iptvclient.android.androidsdk;

import android.os.Message;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;

import java.util.Map;
import org.apache.http.HttpStatus;

class HttpResponseListener implements HttpCallback {
   final HttpRequest2 manager;

   HttpResponseListener(HttpRequest2 manager) {
      this.manager = manager;
   }

   public void onData(HttpRequest request, HttpResponse response) {
      Map headers;
      Message msg;
      // With no request there is no URL to log, so the failure is reported at once.
      if(request == null) {
         Logger.error("SDKNetHTTPRequest", "HttpRequest is null");
         msg = this.manager.handler.obtainMessage();
         msg.obj = "param is null";
         msg.what = 1720000103;
         this.manager.handler.sendMessage(msg);
      } else {
         Logger.debug("SDKNetHTTPRequest", request.getUrl() + " back");
         Logger.debug("SDKNetHTTPRequest", "start request1");
         // A request canceled before its reply arrives is only logged; the handler gets no message
         // for it.
         if(request.isCanceled()) {
            Logger.debug("SDKNetHTTPRequest", "HttpRequest canceled:" + request);
         } else {
            if(response == null) {
               Logger.debug("SDKNetHTTPRequest", "HomePage " + request.getUrl() + " not response!");
               msg = this.manager.handler.obtainMessage();
               msg.obj = "get data failed";
               msg.what = 1720000103;
               this.manager.handler.sendMessage(msg);
               return;
            }

            // Only status 200 counts as success; other 2xx codes and redirects take the failure
            // path below.
            if(HttpStatus.SC_OK == response.getStatusCode()) {
               headers = response.getHeaderMap();
               if(headers != null) {
                  // the server's Date header is handed on for time synchronisation
                  ServerTimeSync.updateServerTime((String)headers.get("Date"));
               }

               // responseData is written before the message is sent, so the handler can read it
               // when it handles what 0.
               this.manager.responseData = response.getBody().trim();
               Logger.debug("SDKNetHTTPRequest", "content is: " + this.manager.responseData);
               msg = this.manager.handler.obtainMessage();
               msg.obj = "success";
               msg.what = 0;
               this.manager.handler.sendMessage(msg);
               return;
            }

            Logger.debug("SDKNetHTTPRequest", "response: status code = " + response.getStatusCode());
            msg = this.manager.handler.obtainMessage();
            // The status code is put into the message text so the handler can report which code
            // came back, for example "response statuscode =404".
            msg.obj = "get data failed : response statuscode =" + response.getStatusCode();
            msg.what = 1720000103;
            this.manager.handler.sendMessage(msg);
         }
      }

   }

   /**
    * A transport exception is logged and reported with the same failure code as a bad response.
    */
   public void onError(Exception e) {
      Logger.logException(e);
      Message msg = this.manager.handler.obtainMessage();
      msg.obj = "exception";
      msg.what = 1720000103;
      this.manager.handler.sendMessage(msg);
   }

   /**
    * Nothing is sent on cancellation, in line with the canceled branch in onData.
    */
   public void onCancel(HttpRequest request, HttpResponse response) {
   }
}
