/*
 * Turns one HTTP answer into a Response and posts it, paired with its Request, to the owning
 * dispatcher's handler through the worker thread pool. A 200 body is parsed with the owner's
 * result fields and the session config, a 206 body is kept raw, and other statuses become the
 * result code. For a null or "epg" region it also syncs server time and hands a -1001 result to a
 * relogin instead of posting. Cancelled requests, errors and cancel callbacks only log.
 */
package com.talletia.iptvclient.android.androidsdk.operation.http;

import android.os.Message;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpCallback;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.SDKLoginMgr;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.login.impl.IPTVLogin;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.RequestKey;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.operation.message.ResponseParser;
import com.talletia.iptvclient.android.androidsdk.operation.message.ServerTimeSync;
import com.talletia.iptvclient.android.androidsdk.uiframe.MessageWrapper;
import com.talletia.iptvclient.android.androidsdk.uiframe.WorkerThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpStatus;

/**
 * 响应监听
 */
class ResponseListener implements HttpCallback {
	final HttpDispatcher owner;
	final SessionInfo cacheEntry;
	final Request request;
	
	ResponseListener(HttpDispatcher owner, SessionInfo cacheEntry, Request request) {
		this.owner = owner;
		this.cacheEntry = cacheEntry;
		this.request = request;
	}

	@Override
	public void onCancel(HttpRequest req, HttpResponse resp) {
		Logger.debug(HttpDispatcher.TAG, "HttpRequest canceled:" + req);
	}

	@Override
	public void onData(HttpRequest req, HttpResponse resp) {
		// A null or already cancelled request ends here without posting anything.
		if (req == null) {
			Logger.error(HttpDispatcher.TAG, "HttpRequest is null");
			return;
		}
		if (req.isCanceled()) {
			Logger.debug(HttpDispatcher.TAG, "HttpRequest canceled:" + req);
			return;
		}
		Response msgInfo = new Response();
		// A missing response is still posted, as result code 4 with an error message.
		if (resp == null) {
			msgInfo.setResultCode(4);
			msgInfo.setErrorMsg("HttpResponse is null");
		} else {
			Logger.info(HttpDispatcher.TAG, "Request " + req.getUrl() + " response code:" + resp.getStatusCode());
			if (HttpStatus.SC_OK == resp.getStatusCode()) {
				String region = cacheEntry.getRegion();
				if (region == null || "epg".equals(region)) {
					Map<String, String> headers = resp.getHeaderMap();
					if (headers != null) {
						String now = headers.get("Date");
						ServerTimeSync.sync(now);// 同步时间
					}
				}
				// A charset header on the outgoing request is copied to the response before its
				// body is first read below.
				if(request.getHeaderMap()!=null){
					Map<String, String> headerMap=request.getHeaderMap();
					for (String key : headerMap.keySet()) {
						if(StringUtils.isEqual(key, "charset")){
						resp.setCharset(headerMap.get(key));
						}
					}
				}
				Logger.debug(HttpDispatcher.TAG, "Request " + req.getUrl() + " response body:" + resp.getBody());
				msgInfo = ResponseParser.parseResponse(resp.getBody(), owner.resultFields, cacheEntry);
				// Result -1001 in these regions posts nothing here; the listener, parsed answer
				// and request go to LoginCallback for the relogin.
				if((region == null || "epg".equals(region)) && -1001 == msgInfo.getResultCode()){
					IPTVLogin login = (IPTVLogin) SDKLoginMgr.getInstance().getLoginImpl();
					login.relogin(new LoginCallback(this, msgInfo, req));
					return;
				}
			} else if (HttpStatus.SC_PARTIAL_CONTENT == resp.getStatusCode()) {
				// A 206 body is not parsed: for example, body "abc" becomes one row {RawData:
				// "abc"} with result code 206.
				List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
				Map<String, Object> rawData = new HashMap<String, Object>();
				rawData.put("RawData", resp.getBody());
				dataList.add(rawData);
				msgInfo.setResultCode(HttpStatus.SC_PARTIAL_CONTENT);
				msgInfo.setResponseDataList(dataList);
			} else {
				// Any other status, for example 404, becomes the result code, and the body is not
				// read.
				msgInfo.setResultCode(resp.getStatusCode());
			}
		}
		// Checked again so that a cancel arriving during parsing still drops the answer.
		if (req.isCanceled()) {// 如果期间被取消
			Logger.debug(HttpDispatcher.TAG, "HttpRequest canceled:" + req);
			return;
		}
		// 保存http头信息到Response中
		if (resp != null) {
			Map<String, String> headMap = resp.getHeaderMap();
			// Copied into a fresh map; a response with no headers yields an empty map rather than
			// null.
			Map<String, String> head = new HashMap<String, String>();
			if (headMap != null) {
				Set<String> set = headMap.keySet();
				for(String key:set){
					head.put(key, headMap.get(key));
				}
			}
			msgInfo.setResponseHeadData(head);
		}
		Message msg = owner.handler.obtainMessage();
		RequestKey rk = new RequestKey();
		// The source is the Request given at construction, not the HTTP request, and the key is
		// tagged with that request's session id.
		rk.setSource(request);// 请求信息
		rk.setTarget(msgInfo);// 响应信息
		rk.setTag(request.getSessionId());
		msg.obj = rk;
		MessageWrapper mw = new MessageWrapper();
		mw.setHandler(owner.handler);
		mw.setOwner(owner);
		mw.setMessage(msg);
		WorkerThreadPool.getInstance().submit(mw);
		Logger.debug(HttpDispatcher.TAG, "add to worker thread list.");
	}

	@Override
	public void onError(Exception e) {
		// Only logged; no message reaches the handler for this failure.
		Logger.logException(e);
	}
}
