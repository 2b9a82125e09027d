/*
 * Relays the negative button of the alert built by UserInfoDialog.show to the owner's
 * PopupCallback.onCancel, and dismisses nothing itself.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.content.DialogInterface;

class CancelDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final UserInfoDialog owner;
	CancelDialogListener(UserInfoDialog owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.callback.onCancel();
	}
}
