/*
 * Keeps the player's volume controls in step with the system: on each volume-changed broadcast it
 * reads the music stream volume and moves both volume sliders to it.
 */
package com.zenbevex.useetv.voplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.zenbevex.useetv.R;
import com.talletia.iptvclient.android.androidsdk.log.Logger;

class VolumeChangeReceiver extends BroadcastReceiver {
	final VOPlayerFragment fragment;

	VolumeChangeReceiver(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
			int iVolume = fragment.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			Logger.debug("Player", "iVolume:" + iVolume);
			fragment.fullVolumeSlider.updateProgress(iVolume);
			fragment.smallVolumeSlider.updateProgress(iVolume);
			// A non-zero volume restores the sound icon on both buttons and marks sound as
			// enabled; at zero the icons and the flag stay as they are.
			if (iVolume != 0) {
				fragment.smallSoundButton
						.setImageDrawable(fragment.getResources().getDrawable(
								R.drawable.playerclient_btn_full_sound));
				fragment.fullSoundButton
						.setImageDrawable(fragment.getResources().getDrawable(
								R.drawable.playerclient_btn_full_sound));
				fragment.soundEnabled = true;
			}
		}

	} // onReceive

}
