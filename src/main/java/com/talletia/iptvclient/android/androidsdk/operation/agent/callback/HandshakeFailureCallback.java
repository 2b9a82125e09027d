/*
 * Retry handler for an image proxy request held by an ImageCallback. A none result resubmits it
 * through requestWithToken. Any other result is logged with its detail and reported to the
 * delegate as a 404 with no entity, the same way a malformed image URL is reported, rather than as
 * a JSON error body.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentCallback;
import org.apache.http.HttpStatus;

class HandshakeFailureCallback
  implements AgentCallback
{
  final ImageCallback holder;
  
  HandshakeFailureCallback(ImageCallback holder)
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
      Logger.error(AgentManager.TAG, "agent handshake failed!" + detail);
      HttpResponse response = new HttpResponse(HttpStatus.SC_NOT_FOUND, null);
      this.holder.delegate.onData(this.holder.params.getReq(), response);
    }
  }
}
