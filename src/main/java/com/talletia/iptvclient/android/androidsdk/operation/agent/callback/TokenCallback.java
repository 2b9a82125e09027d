/*
 * Handles the reply to a token request and reports it to an AgentCallback, using the codes that
 * interface documents: none, request_is_null, response_is_null or response_parse_failed. On
 * success it stores the tokens in the shared AgentManager. It then posts manager.refreshTask on
 * manager.handler to run at the token lifetime minus the configured refresh interval. Cancel and
 * error events never reach the listener, and because the listener may be null, each call to it is
 * guarded.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.iptvclient.config.RequestConfig;
import com.talletia.androidsdk.parser.ResponseParser;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentCallback;
import com.talletia.iptvclient.android.androidsdk.operation.agent.model.ImageResponse;
import org.apache.http.HttpStatus;

class TokenCallback implements HttpCallback {

	final AgentManager manager;
	final AgentCallback listener;
	
	TokenCallback(AgentManager manager, AgentCallback listener) {
		this.manager = manager;
		this.listener = listener;
	}
	
	@Override
	public void onCancel(HttpRequest request, HttpResponse response) {
		//do nothing
	}

	@Override
	public void onData(HttpRequest request, HttpResponse response) {
		if (null == request) {
			Logger.error(AgentManager.TAG, "HttpRequest is null");
			if (listener != null)
				listener.onResult("request_is_null", "Request is null!", null);
			return;
		}
		Logger.debug(AgentManager.TAG, request.getUrl() + " back");
		// A canceled request returns without calling the listener.
		if (request.isCanceled()) {
			Logger.debug(AgentManager.TAG, "HttpRequest canceled:" + request);
			return;
		}
		if (null == response) {
			Logger.debug(AgentManager.TAG, "HomePage " + request.getUrl()
					+ " not response!");
			if (listener != null)
				listener.onResult("response_is_null", request.getUrl() + " not response!", null);
		} else {
			// A status other than 200 ends the method without calling the listener.
			if (HttpStatus.SC_OK == response.getStatusCode()) {
				String responseStr = response.getBody();
				if (null == responseStr || "".equals(responseStr)) {
					Logger.debug(AgentManager.TAG, "HomePage " + request.getUrl()
							+ " response empty!");
					if (listener != null)
						listener.onResult("response_is_null", request.getUrl() + " response empty!", null);
					return;
				}
				try {
					ImageResponse resp = ResponseParser
							.parse(responseStr, ImageResponse.class);
					if (null == resp) {
						Logger.warn(AgentManager.TAG, "agent gettoken failed!" + responseStr);
						if (listener != null)
							listener.onResult("response_parse_failed", "agent gettoken response can not be parsed!", responseStr);
						return;
					}
					String code = resp.getCode();
					String info = resp.getMessage();
					if (!"none".equals(code)) {
						if (listener != null) {
							Logger.warn(AgentManager.TAG, "agent gettoken failed![" + code + "] " + info);
							listener.onResult("response_parse_failed", info, responseStr);
						}
						return;
					}
					// The grant type decides which field gets the new access token. password fills
					// accessToken and client_credentials fills fallbackToken. Any other type, such
					// as refresh_token, stores no access token here. The refresh token below is
					// saved in all these cases.
					if ("password".equals(manager.grantType)) {
						manager.accessToken = resp.getAccessToken();
					}
					else if ("client_credentials".equals(manager.grantType)) {
						manager.fallbackToken = resp.getAccessToken();
					}
					manager.refreshToken = resp.getRefreshToken();
					try {
						// expiresIn is in seconds, so "3600" gives a timeout of 3600000 ms. With a
						// configured refresh interval of 60000, the task is posted 3540000 ms
						// later. A null or non-numeric value throws before timeout is assigned or
						// the old task is removed.
						manager.timeout = Integer.parseInt(resp.getExpiresIn()) * 1000;
						// The pending refresh is removed first, so the new schedule replaces the
						// old one instead of adding a second post.
						manager.handler.removeCallbacks(manager.refreshTask);
						int timeSpace = RequestConfig.getInstance().getRefreshInterval();
						manager.refreshInterval = manager.timeout - timeSpace;
						// If the result is zero or less, no refresh is posted, and the earlier one
						// has already been removed.
						if (manager.refreshInterval > 0)
							manager.handler.postDelayed(manager.refreshTask, manager.refreshInterval);
					} catch (NumberFormatException e) {
						//过期时间无效时保留原有的刷新计划
					}
					if (listener != null)
						listener.onResult("none", info, responseStr);
				} catch (Exception e) {
					//解析异常时通知监听者
					Logger.printException(e);
					if (listener != null)
						listener.onResult("response_parse_failed", "agent gettoken response can not be parsed!", responseStr);
				}
			}
		}
	}

	@Override
	public void onError(Exception e) {
		// Errors are only logged, and the listener is not told.
		Logger.printException(e);
	}
}
