package com.zenbevex.useetv.voplayer;

import com.talletia.iptvclient.android.baseclient.player.ValueSelectedListener;

class ChannelChangeListener implements ValueSelectedListener {
	final VOPlayerFragment fragment;

	ChannelChangeListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void onValueSelected(String s) {
		fragment.selectionDialog.dismiss();
		fragment.updateChannelInfo(s);
		// previousValue must be saved before currentValue is overwritten.
		fragment.previousValue = fragment.currentValue;
		fragment.currentValue = s;
		// Leaving value "5" with subtitles available enables subtitles and only marks the switch
		// as pending; every other case switches now.
		if ("5".equals(fragment.previousValue)
				&& fragment.isSubtitleAvailable()) {
			fragment.setSubtitleEnabled(true);
			fragment.pendingSwitch = true;
		} else {
			fragment.switchChannel(fragment.currentValue);
		}
	}
}
