/*
 * Runs the fragment's password check each time the field loses focus; gaining focus does nothing,
 * and the check's return value is ignored here.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class ForgetPasswordFocusListener implements View.OnFocusChangeListener {
	final ForgetPasswordFirstFragment forgetPasswordFragment;
	
	ForgetPasswordFocusListener(ForgetPasswordFirstFragment fragment)
	{
		forgetPasswordFragment = fragment;
	}
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus)
        {
        	forgetPasswordFragment.isPasswordValid();
        }
	}
}
