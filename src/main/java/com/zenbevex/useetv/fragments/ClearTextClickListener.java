/*
 * Click handler that empties the fragment's login-name input by setting its text to the empty
 * string.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
	final ForgetPasswordFirstFragment forgetFragment;

	ClearTextClickListener(ForgetPasswordFirstFragment forgetFragment) {
		this.forgetFragment = forgetFragment;
	}

	@Override
	public void onClick(View v) {
		forgetFragment.loginNameInput.setText("");
	}
}
