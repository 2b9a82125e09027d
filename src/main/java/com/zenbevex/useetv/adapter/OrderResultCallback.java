/*
 * Result callback owned by an AuthRetryCallback: a zero code reloads the OrderRecordersfragment
 * reached through the owning listener and adapter, and other codes surface as a toast.
 */
package com.zenbevex.useetv.adapter;

import com.zenbevex.useetv.fragments.OrderRecordersfragment;
import com.talletia.iptvclient.android.baseclient.loadweb.ErrorCodeMapper;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.servicesdk.auth.ErrorCallback;

class OrderResultCallback implements ErrorCallback {
	final AuthRetryCallback owner;

	OrderResultCallback(AuthRetryCallback outer) {
		this.owner = outer;
	}

	// A result code of 0 means success; anything else is shown as an error message
	@Override
	public void onFailure(int errorType, String errorMessage) {
		if(errorType == 0) {
			((OrderRecordersfragment) owner.listener.adapter.fragment).onRefresh();
		} else {
			// The text comes from ErrorCodeMapper using the server message and code; a null or
			// empty result shows no toast.
			String errorText = ErrorCodeMapper.getErrorMessage(errorMessage, errorType);
			if(errorText != null && !errorText.isEmpty()) {
				ToastNotifier.getInstance().showMessage(errorText);
			}
		}
	}
}
