/*
 * Click handler that leaves the password-reset fragment. It hides the soft keyboard if the input
 * method is active, cancels the fragment's resend timer and then pops the back stack.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CancelClickListener implements View.OnClickListener {
	final ForgetPasswordFirstFragment forgetFragment;

	CancelClickListener(ForgetPasswordFirstFragment forgetFragment) {
		this.forgetFragment = forgetFragment;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm =
				((InputMethodManager)v.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE));
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}

		forgetFragment.resendTimer.cancel();
		forgetFragment.getFragmentManager().popBackStack();
	}
}
