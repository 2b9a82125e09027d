/*
 * Receives the outcome of a token handshake started for a pending request. On code none, it
 * re-sends the stored params through manager.requestWithToken with the same SessionInfo. On any
 * other code, it gives the delegate a 200 response whose body is the manager's error JSON built
 * from that code and message.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentCallback;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.HttpStatus;

class TokenRefreshCallback implements AgentCallback {

	final AgentManager manager;
	final HttpCallback delegate;
	
	final SessionInfo agent;
	final HttpRequestParams params;
	
	TokenRefreshCallback(AgentManager manager, SessionInfo agent,
			HttpRequestParams params, HttpCallback callback) {
		this.manager = manager;
		this.agent = agent;
		this.params = params;
		this.delegate = callback;
	}

	@Override
	public void onResult(String code, String message, String content) {
		if ("none".equals(code)) {
			manager.requestWithToken(agent, params);
			return;
		}
		// With no delegate, a failed handshake is reported nowhere.
		if (delegate != null) {
			StringEntity stringEntity = null;
			try {
				stringEntity = new StringEntity(manager.buildErrorJsonFromCode(agent, code, message), "UTF-8");
			} catch (UnsupportedCharsetException e) {
				Logger.printException(e);
				// If the entity cannot be built, the delegate gets no reply.
				return;
			}
			HttpResponse response = new HttpResponse(HttpStatus.SC_OK, stringEntity);
			delegate.onData(params.getReq(), response);
		}
	}

}
