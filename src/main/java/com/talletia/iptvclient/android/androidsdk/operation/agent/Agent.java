/*
 * Contract for an agent that takes an Android Context through init, then sends HTTP request params
 * either plainly or with a SessionInfo.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent;

import android.content.Context;

import com.talletia.androidsdk.http.bean.HttpRequestParams;
import com.talletia.androidsdk.iptvclient.session.SessionInfo;

public interface Agent {

	void init(Context context);

	void request(HttpRequestParams params);

	void requestWithToken(SessionInfo agent, HttpRequestParams params);
}
