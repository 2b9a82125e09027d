/*
 * Wraps one Dispatcher chosen at construction and forwards the interface's calls to it. Extra
 * setters map other names onto the delegate's own slots: OK result codes become ignored codes, the
 * result-code key rides in the description, and the not-null keyword rides in the summary. Raw
 * mode lives only in the proxy, and a few setters accept values without storing them.
 */
package com.talletia.iptvclient.android.androidsdk.operation.http;

import android.os.Handler;

import com.talletia.androidsdk.iptvclient.config.ConfigLoader;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;

import java.util.List;

public class DispatcherProxy implements Dispatcher {
	private Dispatcher delegate;

	/**
	 * Set and read only through setRawMode and isRawMode; the delegate never sees it.
	 */
	private boolean rawMode = false;

	public DispatcherProxy(Handler handler) {
		this.delegate = new HttpDispatcher(handler);
	}
	
	/**
	 * The session id is looked up as a string in the request config; with no entry the delegate is
	 * an HttpQueryHandler, otherwise an HttpDispatcher.
	 */
	public DispatcherProxy(Handler handler, int sessionId) {
		SessionInfo session = ConfigLoader.getInstance()
				.getRequestConfig(String.valueOf(sessionId));
		if (session == null) {
			this.delegate = new HttpQueryHandler(handler);
		} else {
			session.getRegion();
			this.delegate = new HttpDispatcher(handler);
		}
	}

	/**
	 * From here through getSummary, each method passes its arguments to the delegate and returns
	 * its result unchanged.
	 */
	@Override
	public int sendRequest(Request msgInfo, int retry) {
		return delegate.sendRequest(msgInfo, retry);
	}

	@Override
	public int testQuery(Request msgInfo, List<String> resultFields) {
		return delegate.testQuery(msgInfo, resultFields);
	}

	@Override
	public void cancelRequest() {
		delegate.cancelRequest();
	}

	@Override
	public void setRetryCount(int retryCount) {
		delegate.setRetryCount(retryCount);
	}

	@Override
	public void setResponseProcessor(Listener processor) {
		delegate.setResponseProcessor(processor);
	}

	@Override
	public void setTag(String tag) {
		delegate.setTag(tag);
	}

	@Override
	public void setResultFields(List<String> resultFields) {
		delegate.setResultFields(resultFields);
	}

	@Override
	public void setEnabled(boolean enable) {
		delegate.setEnabled(enable);
	}

	@Override
	public void addIgnoredCode(int code) {
		delegate.addIgnoredCode(code);
	}

	@Override
	public void setSessionId(String id) {
		delegate.setSessionId(id);
	}

	@Override
	public void setCacheEnabled(boolean enabled) {
		delegate.setCacheEnabled(enabled);
	}

	@Override
	public boolean isActive() {
		return delegate.isActive();
	}

	@Override
	public void setPageNum(int pageNum) {
		delegate.setPageNum(pageNum);
	}

	@Override
	public boolean isReady() {
		return delegate.isReady();
	}

	@Override
	public String getSessionId() {
		return delegate.getSessionId();
	}

	@Override
	public void release() {
		delegate.release();
	}

	@Override
	public void cancel() {
		delegate.cancel();
	}

	@Override
	public void setDescription(String desc) {
		delegate.setDescription(desc);
	}

	@Override
	public void setSummary(String summary) {
		delegate.setSummary(summary);
	}

	@Override
	public String getSummary() {
		return delegate.getSummary();
	}

	/** In raw mode the loader takes a failed answer's rows as they are. */
	public void setRawMode(boolean rawMode) {
		this.rawMode = rawMode;
	}

	public boolean isRawMode() {
		return rawMode;
	}

	/**
	 * This and setErrorCodeOK both end in addIgnoredCode, so the three calls have the same effect
	 * on the delegate.
	 */
	public void addOtherSuccessResultCode(int code) {
		delegate.addIgnoredCode(code);
	}

	public void setErrorCodeOK(int code) {
		delegate.addIgnoredCode(code);
	}

	/** The answer's field that holds the result code (the request config's description). */
	public void setErrorCodeKey(String key) {
		// Shares the description slot, so a later setDescription overwrites this key, and the
		// reverse.
		delegate.setDescription(key);
	}

	/** The not-null mark keyword travels as the request config's summary. */
	public void setNotNullMarkKeyWord(String keyWord) {
		delegate.setSummary(keyWord);
	}

	/**
	 * Reads the summary slot, so it returns whatever setSummary or setNotNullMarkKeyWord wrote
	 * last.
	 */
	public String getNotNullMarkKeyWord() {
		return delegate.getSummary();
	}

	/** Every header of an answer is kept (Response.getResponseHeadData), so none is picked. */
	public void setResponseHeadFieldList(List<String> fields) {
	}

	/** Requests are always answered through the handler, off the caller's thread. */
	public void setAsync(boolean async) {
	}

	/** The loaders put the page parameters into the request themselves. */
	public boolean isPagingHandled() {
		// Fixed at false, whatever page number was passed to setPageNum.
		return false;
	}

	/**
	 * Same effect as release, which also goes straight to the delegate.
	 */
	public void destroy() {
		delegate.release();
	}
}
