/*
 * Handler that acts on each message code. 0 hides the gesture help. 1, 2 and 4 dismiss the play
 * control, voice and brightness dialogs if they are showing. 3 hides the channel list;
 * ListScrollListener posts it ten seconds after scrolling stops and removes it when a drag begins.
 */
package com.zenbevex.useetv.voplayer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class FragmentMessageHandler extends Handler {
	final VOPlayerFragment fragment;

	FragmentMessageHandler(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			fragment.gestureHelpLayout.setVisibility(View.GONE);
			break;
		case 1:
			if (fragment.playControlDialog != null && fragment.playControlDialog.isShowing()) {
				fragment.playControlDialog.dismiss();
			}
			break;
		case 2:
			if (fragment.voiceDialog != null && fragment.voiceDialog.isShowing()) {
				fragment.voiceDialog.dismiss();
			}
			break;
		case 3:
			//Reset timer
			fragment.hideChannelList();
			break;
		case 4:
			if (fragment.brightnessDialog != null && fragment.brightnessDialog.isShowing()) {
				fragment.brightnessDialog.dismiss();
			}
		}
	}
}
