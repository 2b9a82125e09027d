/*
 * Empties the owning nickname fragment's input field by setting its text to an empty string
 * whenever the attached view is clicked.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.View.OnClickListener;

class ClearNicknameClickListener implements OnClickListener {
	final AccountChangeNicknameFragment fragment;

	ClearNicknameClickListener(final AccountChangeNicknameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.nicknameInput.setText("");
	}
}
