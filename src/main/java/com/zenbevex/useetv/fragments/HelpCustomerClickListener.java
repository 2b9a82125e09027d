/*
 * On click, asks the owning help fragment to open the "CustomerFragment" web page, unless its
 * isRapidClick check returns true.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class HelpCustomerClickListener implements View.OnClickListener {
	final HelpFeedBackFragment owner;

	HelpCustomerClickListener(final HelpFeedBackFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		if (!owner.isRapidClick()) {
			owner.openWebPage("CustomerFragment");
		}
	}

}
