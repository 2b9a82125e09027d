/*
 * Unwraps version-info replies for the wrapped HttpCallback. A 200 body is parsed as a
 * VersionInfoResponse, and when its code is none, the Base64 data field is decoded to text and
 * re-sent as a UTF-8 entity in a 200 response. A null parse result or any exception yields the
 * manager's error JSON with code 5. Any other code yields error JSON built from the server's own
 * code and message. An invalid_token code instead sets grantType to refresh_token and starts a
 * handshake. Canceled requests are dropped, and cancel and error events are forwarded.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import android.util.Base64;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.parser.ResponseParser;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.model.VersionInfoResponse;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.HttpStatus;

class VersionInfoCallback implements HttpCallback {

	final AgentManager manager;
	final HttpCallback delegate;
	
	final SessionInfo agent;
	final HttpRequestParams params;
	
	VersionInfoCallback(AgentManager manager, HttpCallback callback,
			SessionInfo agent, HttpRequestParams params) {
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
		// Unlike the later paths, a null request is still handed to the delegate, together with
		// the original response.
		if (null == request) {
			Logger.error(AgentManager.TAG, "HttpRequest is null");
			delegate.onData(request, response);
			return;
		}
		Logger.debug(AgentManager.TAG, request.getUrl() + " back");
		if (request.isCanceled()) {
			Logger.debug(AgentManager.TAG, "HttpRequest canceled:" + request);
			return;
		}
		// A null response reaches the final call as null, paired with params.getReq().
		if (null == response) {
			Logger.debug(AgentManager.TAG, "HomePage " + request.getUrl()
					+ " not response!");
		} else {
			// Non-200 replies skip all parsing and are forwarded unchanged.
			if (HttpStatus.SC_OK == response.getStatusCode()) {
				String responseStr = response.getBody();
				if (null == responseStr || "".equals(responseStr)) {
					Logger.debug(AgentManager.TAG, "HomePage " + request.getUrl()
							+ " response empty!");
					// An empty body is forwarded as it is, with the HTTP layer's request rather
					// than params.getReq().
					delegate.onData(request, response);
					return;
				}
				try {
					VersionInfoResponse resp = 
							ResponseParser.parse(responseStr, VersionInfoResponse.class);
					if (null == resp) {
						Logger.warn(AgentManager.TAG, "agent getversioninfo failed!" + responseStr);
						StringEntity stringEntity = null;
						try {
							stringEntity = new StringEntity(manager.buildErrorJson(agent, 5, "Parse agent response error"), "UTF-8");
						} catch (UnsupportedCharsetException e) {
							Logger.printException(e);
							return;
						}
						response = new HttpResponse(HttpStatus.SC_OK, stringEntity);
						delegate.onData(params.getReq(), response);
						return;
					}
					if ("invalid_token".equals(resp.getCode())) {
						manager.grantType = "refresh_token";
						// The handshake gets a DirectResponseCallback around this callback, and
						// the delegate hears nothing from this path.
						manager.performHandshake(new DirectResponseCallback(this));
						return;
					}
					if (!"none".equals(resp.getCode())) {
						Logger.warn(AgentManager.TAG, "agent getversioninfo failed!" + responseStr);
						StringEntity stringEntity = null;
						try {
							// The server's code and message go into the error JSON, so the caller
							// sees the real failure reason.
							stringEntity = new StringEntity(manager.buildErrorJsonFromCode(agent, resp.getCode(), resp.getMessage()), "UTF-8");
						} catch (UnsupportedCharsetException e) {
							Logger.printException(e);
							return;
						}
						response = new HttpResponse(HttpStatus.SC_OK, stringEntity);
						delegate.onData(params.getReq(), response);
						return;
					}
					// Base64.decode throws IllegalArgumentException on malformed input, and the
					// catch below turns that into the code 5 error JSON.
					byte[] data = Base64.decode(resp.getData(), Base64.DEFAULT);
					// new String uses the platform default charset, which on Android is UTF-8,
					// matching the UTF-8 entity built below.
					responseStr = new String(data);
				} catch (Exception e) {
					Logger.warn(AgentManager.TAG, "agent getversioninfo failed!" + responseStr);
					StringEntity stringEntity = null;
					try {
						stringEntity = new StringEntity(manager.buildErrorJson(agent, 5, "Parse agent response error"), "UTF-8");
					} catch (UnsupportedCharsetException ex) {
						Logger.printException(ex);
						return;
					}
					response = new HttpResponse(HttpStatus.SC_OK, stringEntity);
					delegate.onData(params.getReq(), response);
					return;
				}
				StringEntity stringEntity = null;
				try {
					stringEntity = new StringEntity(responseStr, "UTF-8");
				} catch (UnsupportedCharsetException e) {
					Logger.printException(e);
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
