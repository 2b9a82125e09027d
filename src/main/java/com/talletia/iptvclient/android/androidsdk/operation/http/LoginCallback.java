/*
 * Reacts to login outcomes for one HttpDispatcher request, which it reaches through the
 * ResponseListener it holds. On success it resends the dispatcher's current HttpRequestParams,
 * through an Agent in proxy mode or through RequestManager otherwise. On error or failure it wraps
 * the stored Response, together with its source request and session id, in a RequestKey and
 * submits it to the WorkerThreadPool with the dispatcher's handler.
 */
package com.talletia.iptvclient.android.androidsdk.operation.http;

import android.os.Message;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.request.RequestManager;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.Agent;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentFactory;
import com.talletia.iptvclient.android.androidsdk.operation.login.IIPTVLoginCallback;
import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.MessageWrapper;
import com.talletia.iptvclient.android.androidsdk.uiframe.WorkerThreadPool;

class LoginCallback implements IIPTVLoginCallback
{
    final ResponseListener listener;
    final Response response;
    final HttpRequest httpRequest;
    
    LoginCallback(ResponseListener listener, Response response, HttpRequest httpRequest)
    {
        this.listener = listener;
        this.response = response;
        this.httpRequest = httpRequest;
    }
    
    @Override
    public void onNotify(int paramInt, String paramString1, String paramString2)
    {
    }

    @Override
    public void onError(int paramInt, String paramString1, String paramString2)
    {
        // A cancelled request gets no error reply, while onLoginFailed has no such check and
        // replies even then.
        if (httpRequest.isCanceled())
        {
            Logger.debug(HttpDispatcher.TAG, "HttpRequest canceled:" + httpRequest);
            return;
        }
        
        // Deliver the response to the worker thread
        Message msg = listener.owner.handler.obtainMessage();
        // The key carries the original request as source, the stored Response as target and the
        // request's session id as tag.
        RequestKey responseKey = new RequestKey();
        responseKey.setSource(listener.request);
        responseKey.setTarget(response);
        responseKey.setTag(listener.request.getSessionId());
        msg.obj = responseKey;

        // The wrapper records the dispatcher's handler, with the dispatcher as owner, before the
        // pool receives it.
        MessageWrapper wrappedMsg = new MessageWrapper();
        wrappedMsg.setHandler(listener.owner.handler);
        wrappedMsg.setOwner(listener.owner);
        wrappedMsg.setMessage(msg);
        WorkerThreadPool.getInstance().submit(wrappedMsg);
        Logger.debug(HttpDispatcher.TAG, "add to worker thread list.");
    }

    @Override
    public void onCancel()
    {
        return;
    }

    @Override
    public void onLoginSuccess()
    {
        // Send the pending request again
        if (ConfigManager.isProxyEnabled())
        {
            // Reads owner.requestParams at this moment, so it resends the dispatcher's latest
            // request; if no agent exists for the proxy type, nothing is sent and nothing is
            // reported.
            Agent agent = AgentFactory.createAgent(ConfigManager.getProxyType());
            if (null != agent)
            {
                agent.requestWithToken(listener.cacheEntry, listener.owner.requestParams);
            }
        }
        else
        {
            RequestManager.getInstance().addRequest(listener.owner.requestParams);
        }
    }

    @Override
    public void onLoginFailed(String paramString1, String paramString2)
    {
        // Sends the same reply as onError, but without the cancel check.
        Message msg = listener.owner.handler.obtainMessage();
        RequestKey responseKey = new RequestKey();
        responseKey.setSource(listener.request);
        responseKey.setTarget(response);
        responseKey.setTag(listener.request.getSessionId());
        msg.obj = responseKey;

        MessageWrapper wrappedMsg = new MessageWrapper();
        wrappedMsg.setHandler(listener.owner.handler);
        wrappedMsg.setOwner(listener.owner);
        wrappedMsg.setMessage(msg);
        WorkerThreadPool.getInstance().submit(wrappedMsg);
        Logger.debug(HttpDispatcher.TAG, "add to worker thread list.");
    }

    @Override
    public void onLogout(String paramString1, String paramString2)
    {
    }
}
