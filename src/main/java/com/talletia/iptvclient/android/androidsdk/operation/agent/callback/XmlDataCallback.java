/*
 * Unwraps IPTV data replies for the wrapped HttpCallback. A 200 body is parsed as an
 * IptvDataResponse, and its data field becomes the new body. HTML entities are unescaped when the
 * session token is XML or when the data begins with an escaped XML declaration. A returned session
 * id is saved in SessionCache when no cache key was supplied. An invalid_token code sets the
 * manager's grantType to refresh_token and starts a handshake instead of replying. Any other
 * non-none code, and any exception, becomes the manager's error JSON with code 5 in a 200
 * response.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.http.SessionCache;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.androidsdk.parser.ResponseParser;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.model.IptvDataResponse;

import org.apache.http.entity.StringEntity;
import org.apache.http.HttpStatus;

class XmlDataCallback implements HttpCallback {

	final AgentManager manager;
	final HttpCallback delegate;
	
	final HttpRequestParams params;
	final SessionInfo agent;
	/**
	 * When this is null or empty, a session id from the reply is cached under the request's extra.
	 */
	final String cacheKey;
	
	XmlDataCallback(AgentManager manager, HttpCallback callback,
			HttpRequestParams params, SessionInfo agent, String cacheKey) {
		this.manager = manager;
		this.delegate = callback;
		this.params = params;
		this.agent = agent;
		this.cacheKey = cacheKey;
	}
	
	@Override
	public void onCancel(HttpRequest request, HttpResponse response) {
		delegate.onCancel(request, response);
	}

	@Override
	public void onData(HttpRequest request, HttpResponse response) {
		// A null request is passed to the delegate as it is.
		if (null == request) {
			Logger.error(AgentManager.TAG, "HttpRequest is null");
			delegate.onData(request, response);
			return;
		}
		Logger.debug(AgentManager.TAG, request.getUrl() + " back");
		if (null == response) {
			Logger.debug(AgentManager.TAG, "HomePage " + request.getUrl()
					+ " not response!");
		} else {
			// Non-200 replies skip parsing and reach the delegate unchanged.
			if (HttpStatus.SC_OK == response.getStatusCode()) {
				String responseStr = response.getBody();
				if (null == responseStr || "".equals(responseStr)) {
					Logger.debug(AgentManager.TAG, "HomePage " + request.getUrl()
							+ " response empty!");
					// Unlike VersionInfoCallback, this empty reply goes out with params.getReq().
					delegate.onData(params.getReq(), response);
					return;
				}
				try {
					IptvDataResponse resp = 
							ResponseParser.parse(responseStr, IptvDataResponse.class);
					// A null parse result throws a NullPointerException here, which the catch
					// turns into the code 5 error JSON.
					if ("invalid_token".equals(resp.getCode())) {
						manager.grantType = "refresh_token";
						// The handshake gets a ConfigResponseCallback around this callback, and
						// the delegate hears nothing from this path.
						manager.performHandshake(new ConfigResponseCallback(this));
						return;
					}
					// The server's code and message are not passed on, so every failure code maps
					// to the same generic error.
					if (!"none".equals(resp.getCode())) {
						Logger.warn(AgentManager.TAG, "agent getiptvdata failed!" + responseStr);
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
					// A null data field throws in the unescape check below and also ends in the
					// catch.
					responseStr = resp.getData();
					String sessionId = resp.getSessionId();
					
					// The key comes from request.getExtra().toString(), so a null extra also
					// throws and ends in the catch.
					String key = request.getExtra().toString();
					// Example: with cacheKey "" and sessionId "abc", the id is stored under the
					// key. With a non-empty cacheKey or an empty sessionId, nothing is stored.
					if ((null == cacheKey || "".equals(cacheKey)) && null != sessionId && !"".equals(sessionId)) {
						SessionCache.getInstance().setSessionId(key, sessionId);
					}

					//XML格式的数据是转义过的,此处还原为非转义
					if (!"XML".equalsIgnoreCase(agent.getToken())
							&& !responseStr.startsWith("&lt;?xml version=&quot;")) {
						//do nothing
					} else {
						// Unescaping runs when the token is "XML" or the data starts with an
						// escaped XML declaration. "&amp;" is replaced last, so "&amp;lt;" becomes
						// "&lt;" and not "<".
						responseStr = responseStr
								.replaceAll("&#47;", "/").replaceAll("&lt;", "<")
								.replaceAll("&quot;", "\"").replaceAll("&gt;", ">")
								.replaceAll("&amp;","&");
					}
				} catch (Exception e) {
					Logger.warn(AgentManager.TAG, "agent getiptvdata failed!" + responseStr);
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
					// The entity is encoded as UTF-8.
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
