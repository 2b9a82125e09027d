/*
 * On click, hides the drawer menu of the hosting activity; the cast requires the help fragment to
 * be attached to a MainActivityNew.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class HelpMainActivityClickListener implements View.OnClickListener {
	final HelpFeedBackFragment owner;

	HelpMainActivityClickListener(final HelpFeedBackFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		((MainActivityNew) owner.getActivity()).hideDrawerMenu();

	}

}
