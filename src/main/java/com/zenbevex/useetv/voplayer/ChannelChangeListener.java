/*
 * Handles a value picked in the definition popup: closes the popup, shows the value, then switches
 * to it, unless the previous value was "5" and needDefinitionTip() agrees, in which case a tip is
 * shown instead.
 */
package com.zenbevex.useetv.voplayer;

import com.talletia.iptvclient.android.baseclient.player.ValueSelectedListener;

class ChannelChangeListener implements ValueSelectedListener {
	final VOPlayerFragment fragment;

	ChannelChangeListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void onValueSelected(String value) {
		fragment.definitionPopup.dismiss();
		fragment.showDefinition(value);
		// The old value must be saved before currentDefinition is overwritten, so the "5" check
		// sees it.
		fragment.previousDefinition = fragment.currentDefinition;
		fragment.currentDefinition = value;
		if ("5".equals(fragment.previousDefinition)
				&& fragment.needDefinitionTip()) {
			fragment.showTip(true);
			fragment.definitionTipShown = true;
		} else {
			fragment.switchDefinition(fragment.currentDefinition);
		}
	}
}
