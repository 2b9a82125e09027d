/*
 * While a popup is shown, orientation tracking is off; once it closes, tracking resumes, so
 * rotation cannot switch screen mode underneath.
 */
package com.zenbevex.useetv.voplayer;

import com.talletia.iptvclient.android.baseclient.helper.ResultListener;

class StateLockListener implements ResultListener{
	final VOPlayerFragment fragment;

	StateLockListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void onResult(boolean popupShown) {
		if (popupShown) {
			if (fragment.orientationListener != null)
				fragment.orientationListener.disable();
		} else {
			if (fragment.orientationListener != null)
				fragment.orientationListener.enable();
		}
	}
}
