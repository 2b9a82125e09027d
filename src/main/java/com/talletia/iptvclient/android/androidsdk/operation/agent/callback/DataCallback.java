/*
 * Relays the outcome of a token check: when no reconnect is needed the stored request is sent
 * again with a token, otherwise an error JSON is handed to the delegate as though it were a server
 * answer.
 */
package com.talletia.iptvclient.android.androidsdk.operation.agent.callback;

import java.nio.charset.UnsupportedCharsetException;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.agent.AgentCallback;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;

class DataCallback implements AgentCallback {
	
	final IptvDataCallback dbCallback;
	
	DataCallback(IptvDataCallback dbcb) {
		this.dbCallback = dbcb;
	}

	@Override
	public void onResult(String reconnAction, String errorCode, String errNo) {
		// Only the exact string "none" takes the resend path; a null or any other action goes to
		// the error path.
		if ("none".equals(reconnAction)) {
			dbCallback.manager.requestWithToken(dbCallback.agent, dbCallback.params);
		} else {
			if (dbCallback.delegate == null) {
				return;
			}
			String errorjson = dbCallback.manager.buildErrorJsonFromCode(dbCallback.agent, reconnAction, errorCode);	
			StringEntity entity = null;	
			try {
				entity = new StringEntity(errorjson, "UTF-8");
			} catch (UnsupportedCharsetException e) {
				Logger.logException(e);
				return;
			}
			// Status 200 lets the error JSON reach onData the same way a normal answer does; if
			// the entity cannot be built, nothing is delivered.
			HttpResponse response = new HttpResponse(HttpStatus.SC_OK, entity);			
			dbCallback.delegate.onData(dbCallback.params.getReq(), response);
		}
	}

}
