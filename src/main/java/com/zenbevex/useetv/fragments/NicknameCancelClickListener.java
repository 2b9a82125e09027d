/*
 * Leaves the change-nickname screen on click: hides the soft keyboard if the input method is
 * active, then pops the fragment back stack.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

class NicknameCancelClickListener implements OnClickListener {
	final AccountChangeNicknameFragment fragment;

	NicknameCancelClickListener(final AccountChangeNicknameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager inputMethod = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethod.isActive()) {
			inputMethod.hideSoftInputFromWindow(v.getApplicationWindowToken(),
					0);
		}
		// No nickname is read or submitted on this path; the previous back-stack entry simply
		// returns.
		fragment.getFragmentManager().popBackStack();
	}
}
