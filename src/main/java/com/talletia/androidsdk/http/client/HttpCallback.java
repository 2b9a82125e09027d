/*
 * Callback contract for an HTTP exchange, reporting received data with its request and response,
 * an exception, or a cancellation.
 */
package com.talletia.androidsdk.http.client;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;

public interface HttpCallback {

	void onData(HttpRequest request, HttpResponse response);

	void onError(Exception e);

	void onCancel(HttpRequest request, HttpResponse response);
}
