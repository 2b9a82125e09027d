/*
 * Sends a cancel-continue-order request through the inherited loader and hands the outcome to an
 * optional ErrorCallback. The constructor passes all five order arguments straight to the
 * superclass. showView then forwards either a locally built message error or the response's own
 * result code and message.
 */
package com.talletia.servicesdk.auth;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.servicesdk.loader.CancelContinueOrderLoader;

final class CancelOrderLoader extends CancelContinueOrderLoader {
	final ErrorCallback callback;

	CancelOrderLoader(String transactionId, String message, String signatureType,
			String timeStamp, String definition, final ErrorCallback callback) {
		super(transactionId, message, signatureType, timeStamp, definition);
		this.callback = callback;
	}

	@Override
	public void showView(Request arg0, Response rsp) {
		// the result is always reported through onFailure of the callback
		String tag = "UserSubscribe";
		if (rsp == null) {
			Logger.error(tag, "cancelContinueOrder rsp is null");
			// A null callback is allowed; the outcome is then only logged, or dropped when a
			// response is present.
			if (callback != null) {
				callback.onFailure(
						ErrorCodes.buildMessageError(4002, 4), "response is null");
			}
			return;
		}

		if (callback != null) {
			callback.onFailure(rsp.getResultCode(), rsp.getErrorMsg());
		}
	}

}
