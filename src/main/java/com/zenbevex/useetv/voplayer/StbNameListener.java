/*
 * On dismissal, refreshes the shown device name; a requested push runs once and its flag is
 * cleared so later dismissals skip it.
 */
package com.zenbevex.useetv.voplayer;

import com.talletia.iptvclient.android.baseclient.player.Dismissable;

class StbNameListener implements Dismissable {
	final VOPlayerFragment fragment;

	StbNameListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void dismiss() {
		fragment.updateDeviceName();
		if (fragment.stbSelectRequested) {
			fragment.pushToStb();
			fragment.stbSelectRequested = false;
		}
	}
}
