package com.zenbevex.useetv.voplayer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handler for fragment UI messages. Codes: 0 hides gesture help, 1, 2 and 4 dismiss dialogs, and 3
 * resets the hide timer.
 */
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
			// Each dialog may be null or already closed, so it is dismissed only while it is
			// showing.
			if (fragment.settingDialog != null && fragment.settingDialog.isShowing()) {
				fragment.settingDialog.dismiss();
			}
			break;
		case 2:
			if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
				fragment.loadingDialog.dismiss();
			}
			break;
		// ListScrollListener posts message 3 ten seconds after a scroll stops.
		case 3:
			//Reset timer
			fragment.resetHideTimer();
			break;
		case 4:
			if (fragment.tipDialog != null && fragment.tipDialog.isShowing()) {
				fragment.tipDialog.dismiss();
			}
		}
	}
}
