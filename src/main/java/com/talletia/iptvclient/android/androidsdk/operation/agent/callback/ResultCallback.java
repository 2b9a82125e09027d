/*
 * Turns an AgentCallback result back into an HttpCallback reply. Whatever the code and message,
 * the content string is wrapped as a UTF-8 entity in a 200 response and passed to the delegate
 * with params.getReq().
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentCallback;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.HttpStatus;

class ResultCallback implements AgentCallback {

	final AgentManager manager;
	final HttpCallback delegate;
	
	final HttpRequestParams params;
	
	ResultCallback(AgentManager manager, HttpCallback callback,
			HttpRequestParams params) {
		this.manager = manager;
		this.delegate = callback;
		this.params = params;
	}
	
	@Override
	public void onResult(String code, String message, String content) {
		// With no delegate, the result is discarded.
		if (delegate != null) {
			StringEntity stringEntity = null;
			try {
				stringEntity = new StringEntity(content, "UTF-8");
			} catch (UnsupportedCharsetException e) {
				Logger.printException(e);
				// An entity failure is only logged, and the delegate gets no reply.
				return;
			}
			HttpResponse response = new HttpResponse(HttpStatus.SC_OK, stringEntity);
			delegate.onData(params.getReq(), response);
		}
	}
}
