/*
 * Click handler in the account popup that dismisses the popup before launching
 * UserChangePasswordActivity from the hosting activity, so the popup does not stay open behind it.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.UserChangePasswordActivity;

class ChangePasswordClickListener implements View.OnClickListener {
	final AccountInfoMenuClickListener dialogHolder;
	
	ChangePasswordClickListener(AccountInfoMenuClickListener dialogHolder)
	{
		this.dialogHolder = dialogHolder;
	}
	
	public void onClick(View v) {
		dialogHolder.fragment.popupWindow.dismiss();
		UserChangePasswordActivity.launchFrom(dialogHolder.fragment.getActivity());
	}	
}
