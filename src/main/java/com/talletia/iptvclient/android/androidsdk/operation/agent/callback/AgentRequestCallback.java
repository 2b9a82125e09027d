/*
 * Finishes an accounts request after AgentManager has forced a password handshake. On the success
 * code none it resends the original request's method and URL, carrying only the manager's current
 * access_token, and wraps the caller's listener with createAgentListener. Any other code becomes a
 * JSON error body delivered to the listener as an HTTP 200 response.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.bean.HttpsRequest;
import com.talletia.androidsdk.http.bean.HttpsRequestParams;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.net.HttpEngine;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.HttpStatus;

class AgentRequestCallback
  implements AgentCallback
{
  final AgentManager manager;
  final HttpCallback listener;
  /**
   * The caller's original request; params supplies its attributes and the request object passed
   * back to the listener.
   */
  final HttpRequest request;
  final HttpRequestParams params;
  final SessionInfo config;
  
  AgentRequestCallback(AgentManager manager, HttpRequest request, HttpRequestParams params, HttpCallback listener, SessionInfo config)
  {
    this.manager = manager;
    this.request = request;
    this.params = params;
    this.listener = listener;
    this.config = config;
  }
  
  @Override
  public void onResult(String code, String message, String detail)
  {
    if ("none".equals(code))
    {
      // The original parameters are not forwarded, and access_token is read from the manager only
      // after the handshake has reported back.
      List tokenParams = new ArrayList();
      tokenParams.add(new BasicNameValuePair("access_token", this.manager.accessToken));
      HttpsRequest httpsRequest = new HttpsRequest(this.request.getMethod(), this.request.getUrl());
      HttpsRequestParams httpsParams = new HttpsRequestParams(this.params.getAttr(), httpsRequest);
      httpsRequest.setParams(tokenParams);
      if (this.listener != null) {
        httpsParams.setListener(this.manager.createAgentListener(this.config, this.params));
      }
      HttpEngine.getInstance().execute(httpsParams);
      return;
    }
    // Failure codes such as param_is_null or invalid_grant_type become numeric codes through
    // buildErrorJsonFromCode; with no listener the failure is dropped.
    if (this.listener != null)
    {
      StringEntity entity;
      try
      {
        entity = new StringEntity(this.manager.buildErrorJsonFromCode(this.config, code, message), "UTF-8");
      }
      catch (UnsupportedCharsetException exception)
      {
        Logger.logException(exception);
        return;
      }
      HttpResponse response = new HttpResponse(HttpStatus.SC_OK, entity);
      this.listener.onData(this.params.getReq(), response);
    }
  }
}
