/*
 * Wraps another HttpCallback for image requests. On a 200 reply it parses the body as a
 * StatusResponse, Base64-decodes its message into a byte entity and gives the delegate a 200
 * response. An empty, unparsable or failed reply becomes a 404 with no entity. An invalid_token
 * code sets the shared manager's grantType to refresh_token and starts a handshake instead of
 * answering the delegate. Results go out with params.getReq(), not with the request the HTTP layer
 * returned, and cancel and error events are forwarded as they are.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import android.util.Base64;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.parser.ResponseParser;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.model.StatusResponse;

import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.HttpStatus;

class ImageCallback implements HttpCallback {

	/**
	 * Shared manager whose grantType field this callback writes before it starts a handshake.
	 */
	final AgentManager manager;
	final HttpCallback delegate;
	
	final HttpRequestParams params;
	final SessionInfo agent;
	
	ImageCallback(AgentManager manager, HttpCallback callback,
			HttpRequestParams params, SessionInfo agent) {
		this.manager = manager;
		this.delegate = callback;
		this.params = params;
		this.agent = agent;
	}
	
	@Override
	public void onCancel(HttpRequest request, HttpResponse response) {
		delegate.onCancel(request, response);
	}

	@Override
	public void onData(HttpRequest request, HttpResponse response) {
		// A null request ends here and never reaches the delegate.
		if (null == request) {
			Logger.error(AgentManager.TAG, "HttpRequest is null");
			return;
		}
		Logger.debug(AgentManager.TAG, request.getUrl() + " back");
		// A null response falls through to the final call, so the delegate gets params.getReq()
		// with a null response.
		if (null == response) {
			Logger.debug(AgentManager.TAG, "HomePage " + request.getUrl()
					+ " not response!");
		} else {
			// A status other than 200 skips parsing and is forwarded unchanged.
			if (HttpStatus.SC_OK == response.getStatusCode()) {
				String responseStr = response.getBody();
				if (null == responseStr || "".equals(responseStr)) {
					Logger.debug(AgentManager.TAG, "HomePage " + request.getUrl()
							+ " response empty!");
					response = new HttpResponse(HttpStatus.SC_NOT_FOUND, null);
					delegate.onData(params.getReq(), response);
					return;
				}
				try {
					StatusResponse resp = 
							ResponseParser.parse(responseStr, StatusResponse.class);
					if (null == resp) {
						Logger.warn(AgentManager.TAG, "agent getiptvimage failed!" + responseStr);
						response = new HttpResponse(HttpStatus.SC_NOT_FOUND, null);
						delegate.onData(params.getReq(), response);
						return;
					}
					if ("invalid_token".equals(resp.getCode())) {
						manager.grantType = "refresh_token";
						// The handshake gets a HandshakeFailureCallback around this callback, and
						// this method returns without calling the delegate.
						manager.performHandshake(new HandshakeFailureCallback(this));
						return;
					}
					if (!"none".equals(resp.getCode())) {
						Logger.warn(AgentManager.TAG, "agent getiptvimage failed!" + responseStr);
						response = new HttpResponse(HttpStatus.SC_NOT_FOUND, null);
						delegate.onData(params.getReq(), response);
						return;
					}
					responseStr = resp.getMessage();
					
					// Base64.decode throws IllegalArgumentException on bad input, and the catch
					// below turns that into a 404.
					byte[] bytes = Base64.decode(responseStr, Base64.DEFAULT);
					ByteArrayEntity baseByteArrayEntit = new ByteArrayEntity(bytes);
					response = new HttpResponse(HttpStatus.SC_OK, baseByteArrayEntit);
				} catch (Exception e) {
					Logger.printException(e);
					response = new HttpResponse(HttpStatus.SC_NOT_FOUND, null);
				}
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
