/*
 * Focus listener for a password-reset fragment's login-name field. When the field gains focus, the
 * clear icon appears only if the field already holds text. When it loses focus, the fragment's
 * validation runs and the icon is hidden.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

class AccountFocusChangeListener implements View.OnFocusChangeListener {
	final ForgetPasswordFirstFragment forgetFragment;

	AccountFocusChangeListener(ForgetPasswordFirstFragment forgetFragment) {
		this.forgetFragment = forgetFragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (!StringUtils.isEmpty(forgetFragment.loginNameInput
					.getText().toString())) {
				forgetFragment.clearLoginNameIcon.setVisibility(View.VISIBLE);
			}
		} else {
			forgetFragment.isLoginNameValid();
			forgetFragment.clearLoginNameIcon.setVisibility(View.GONE);
		}
	}
}
