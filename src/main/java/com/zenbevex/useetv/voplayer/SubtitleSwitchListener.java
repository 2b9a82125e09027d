/*
 * Passes each subtitle toggle straight to the player, turning subtitles on when isOpen is true and
 * off otherwise.
 */
package com.zenbevex.useetv.voplayer;

import com.talletia.iptvclient.android.baseclient.player.SubtitleToggleListener;

class SubtitleSwitchListener implements SubtitleToggleListener {
	final VOPlayerFragment fragment;

	SubtitleSwitchListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void onSubtitleToggled(boolean isOpen) {
		fragment.player.enableSubtitle(isOpen);
	}
}
