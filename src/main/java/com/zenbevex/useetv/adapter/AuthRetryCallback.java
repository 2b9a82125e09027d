/*
 * Dialog callback for an auth prompt. Cancelling raises the owner's retry counter and requests
 * authentication again with the stored account id and token. Confirming does nothing.
 */
package com.zenbevex.useetv.adapter;

import android.view.ViewGroup;

import com.talletia.iptvclient.android.androidsdk.ui.DialogListener;
import com.talletia.servicesdk.auth.AuthManager;

/**
 * auth弹窗回调
 */
class AuthRetryCallback implements DialogListener {
	final AccountDialogClickListener outer;
	final String accountId;
	final String accessToken;

	AuthRetryCallback(AccountDialogClickListener outer, String accountId,
			String accessToken) {
		this.outer = outer;
		this.accountId = accountId;
		this.accessToken = accessToken;

	}


	@Override
	public void onConfirm() {
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}

	@Override
	public void onCancel() {
		// The counter is raised before the request, so the request carries the new count; a count
		// of 0 before cancel is sent as 1.
		outer.owner.authRetryCount++;
		AuthManager.requestAuth(outer.owner.authRetryCount, accountId,
				accessToken, new AuthResultListener(this));
	}
}
