/*
 * When the view this listener is attached to is clicked, it hides the soft keyboard through the
 * owning ConfigPopup.
 */
package com.talletia.iptvclient.android.baseclient.ui;

import android.view.View;

class PopupActionClickListener implements View.OnClickListener {
	final ConfigPopup owner;
	PopupActionClickListener(ConfigPopup owner) {
		super();
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.hideKeyboard();
	}
}
