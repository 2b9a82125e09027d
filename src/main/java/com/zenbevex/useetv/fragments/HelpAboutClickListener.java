/*
 * On click, asks the owning help fragment to open the "AboutFragment" web page, unless its
 * isRapidClick check returns true.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class HelpAboutClickListener implements View.OnClickListener {
	final HelpFeedBackFragment owner;

	HelpAboutClickListener(final HelpFeedBackFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		if (!owner.isRapidClick()) {
			owner.openWebPage("AboutFragment");
		}
	}

}
