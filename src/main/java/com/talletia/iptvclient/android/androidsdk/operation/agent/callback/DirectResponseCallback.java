/*
 * Retry handler for a version-info proxy request held by a VersionInfoCallback. A none result
 * resubmits the held config and params through requestWithToken, so the token checks and routing
 * run again. Any other code becomes a JSON error body from buildErrorJsonFromCode, delivered to
 * the delegate as an HTTP 200 response.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentCallback;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.HttpStatus;

class DirectResponseCallback
  implements AgentCallback
{
  final VersionInfoCallback holder;
  
  DirectResponseCallback(VersionInfoCallback holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onResult(String code, String message, String detail)
  {
    if ("none".equals(code))
    {
      this.holder.manager.requestWithToken(this.holder.agent, this.holder.params);
      return;
    }
    if (this.holder.delegate != null)
    {
      StringEntity entity;
      try
      {
        entity = new StringEntity(this.holder.manager.buildErrorJsonFromCode(this.holder.agent, code, message), "UTF-8");
      }
      catch (UnsupportedCharsetException exception)
      {
        Logger.logException(exception);
        return;
      }
      HttpResponse response = new HttpResponse(HttpStatus.SC_OK, entity);
      this.holder.delegate.onData(this.holder.params.getReq(), response);
    }
  }
}
