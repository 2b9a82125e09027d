/*
 * Sends a password reset from the first forgot-password screen. The click runs the fragment's four
 * field checks in order, and the && chain stops at the first failure, so later checks are then
 * never run. After all pass, the soft keyboard is hidden if active. The fragment's login name,
 * password and verification code are then sent with the next web sequence number and a
 * SearchResultCallback built around this listener.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.servicesdk.user.UserOperations;

class ForgetPasswordSubmitListener implements OnClickListener {
	final ForgetPasswordFirstFragment fragment;

	ForgetPasswordSubmitListener(final ForgetPasswordFirstFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// All four checks must pass. Otherwise the click does nothing.
		if (fragment.isLoginNameValid() && fragment.isAlwaysValid() && fragment.isPasswordValid()
				&& fragment.isConfirmPasswordValid()) {
			InputMethodManager inputMethod = (InputMethodManager) v.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethod.isActive()) {
				inputMethod.hideSoftInputFromWindow(v.getApplicationWindowToken(),
						0);
			}
			// call sdk to reset password
			UserOperations.resetPasswordByBms(WebConfig.nextSequence(),
					fragment.loginName, fragment.password, fragment.verifyCode,
					new SearchResultCallback(this));
		}
	}
}
