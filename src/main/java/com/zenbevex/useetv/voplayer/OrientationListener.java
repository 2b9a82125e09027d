/*
 * Turns sensor angles into screen orientations through toScreenOrientation and acts only when the
 * result differs from the stored one. Either landscape enters full screen with that orientation;
 * any other value leaves full screen.
 */
package com.zenbevex.useetv.voplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

class OrientationListener extends OrientationEventListener{
	final VOPlayerFragment fragment;  

	OrientationListener(VOPlayerFragment playerfragment, Context context) {
		super(context);
		fragment = playerfragment;
	}

	public void onOrientationChanged(int orientation) {
		// Skips readings taken while the device lies near flat.
		if (orientation != ORIENTATION_UNKNOWN) {
			int screenOrientation = fragment.toScreenOrientation(orientation);
			if (screenOrientation != fragment.currentOrientation) {
				fragment.currentOrientation = screenOrientation;
				switch (fragment.currentOrientation) {
				case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
				case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
					fragment.switchToFullScreen(fragment.currentOrientation);
					return;
				}
				fragment.exitFullScreen();
			}
		}
	}
}
