package com.zenbevex.useetv.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks whether the SMS login button may be pressed after each edit of the code field.
 */
class CodeTextWatcher implements TextWatcher {
	final SMSValidateLoginFragment fragment;

	CodeTextWatcher(SMSValidateLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.updateLoginButton();
	}
}
