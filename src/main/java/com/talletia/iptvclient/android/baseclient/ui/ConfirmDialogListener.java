/*
 * Handles the Ok button of the UserInfoDialog alert by dismissing the dialog it was built with and
 * then calling the owner's PopupCallback.onConfirm.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final UserInfoDialog owner;
	final AlertDialog	dialog;
	ConfirmDialogListener(UserInfoDialog owner, AlertDialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
		owner.callback.onConfirm();
	}
}
