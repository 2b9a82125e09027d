/*
 * Clears the phone input and the fragment's stored phoneNumber together, so the text field and the
 * saved number stay in step.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ClearInputClickListener implements View.OnClickListener {
	final SMSValidateLoginFragment smsFragment;
	
	ClearInputClickListener(SMSValidateLoginFragment fragment)
	{
		smsFragment = fragment;
	}
	public void onClick(View v) {
		smsFragment.phoneInput.setText("");
		smsFragment.phoneNumber = "";
	}
}
