/*
 * Filters replies to IPTV data requests before they reach the wrapped HttpCallback. If the body is
 * blank, or the parsed ErrorResponse reports invalid_token, it sets the manager's grantType to
 * refresh_token and starts a handshake. Each of these two cases wraps this callback in a different
 * callback, and nothing reaches the delegate. A body that cannot be parsed is replaced by a 200
 * response carrying the manager's error JSON with code 5. Every other reply, whatever its status
 * code, reaches the delegate untouched.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.parser.ResponseParser;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.model.ErrorResponse;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.HttpStatus;

class IptvDataCallback implements HttpCallback {

	final AgentManager manager;
	final HttpCallback delegate;
	
	final SessionInfo agent;
	final HttpRequestParams params;
	
	IptvDataCallback(AgentManager manager, HttpCallback callback, SessionInfo agent,
			HttpRequestParams params) {
		this.manager = manager;
		this.delegate = callback;
		this.agent = agent;
		this.params = params;
	}
	
	@Override
	public void onCancel(HttpRequest request, HttpResponse response) {
		delegate.onCancel(request, response);
	}

	@Override
	public void onData(HttpRequest request, HttpResponse response) {
		if (null == request) {
			Logger.error(AgentManager.TAG, "HttpRequest is null");
			return;
		}
		Logger.debug(AgentManager.TAG, request.getUrl() + " back");
		// A canceled request is dropped silently, and the delegate is not told.
		if (request.isCanceled()) {
			Logger.debug(AgentManager.TAG, "HttpRequest canceled:" + request);
			return;
		}
		if (null == response) {
			Logger.debug(AgentManager.TAG, "Agent " + request.getUrl()
					+ " not response!");
		} else {
			String responseStr = response.getBody();
			// Because of trim, a body of only whitespace also counts as empty and triggers a
			// handshake.
			if (null == responseStr || "".equals(responseStr.trim())) {
				manager.grantType = "refresh_token";
				manager.performHandshake(new DataCallback(this));
				return;
			}
			try {
				// If the parser returns null, resp.getError() throws, and the catch below builds
				// the error reply.
				ErrorResponse resp = ResponseParser
						.parse(responseStr, ErrorResponse.class);
				if ("invalid_token".equals(resp.getError())) {
					manager.grantType = "refresh_token";
					manager.performHandshake(
							new ResponseCallback(this));
					return;
				}
			} catch (Exception e) {
				Logger.warn(AgentManager.TAG, "agent getiptvdata failed!" + responseStr);
				StringEntity stringEntity = null;
				try {
					stringEntity = new StringEntity(manager.buildErrorJson(agent, 5, "Parse agent response error"), "UTF-8");
				} catch (UnsupportedCharsetException ex) {
					Logger.printException(ex);
					// If the entity cannot be built, the reply is dropped and the delegate gets
					// nothing.
					return;
				}
				response = new HttpResponse(HttpStatus.SC_OK, stringEntity);
			}
		}
		delegate.onData(params.getReq(), response);
	}

	@Override
	public void onError(Exception e) {
		Logger.printException(e);
		delegate.onError(e);
	}
}
