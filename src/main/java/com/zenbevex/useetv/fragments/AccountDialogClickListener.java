/*
 * Click handler that dismisses the account popup, then asks the parent fragment, which must be an
 * AccountNewFragment or the cast fails, to open forget-password.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class AccountDialogClickListener implements View.OnClickListener {
	final AccountInfoMenuClickListener dialogHolder;
	
	AccountDialogClickListener(AccountInfoMenuClickListener dialogHolder)
	{
		this.dialogHolder = dialogHolder;
	}
	
	public void onClick(View v) {
		dialogHolder.fragment.popupWindow.dismiss();
		
		((AccountNewFragment) dialogHolder.fragment.getParentFragment()).openForgetPassword();
	}
}
