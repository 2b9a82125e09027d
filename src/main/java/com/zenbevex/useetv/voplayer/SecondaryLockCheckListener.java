/*
 * Copies the checked state onto the full-screen lock checkbox. It disables the orientation
 * listener while checked, so rotation leaves the screen mode alone, and enables it when unchecked.
 */
package com.zenbevex.useetv.voplayer;

import android.widget.CompoundButton;

class SecondaryLockCheckListener implements CompoundButton.OnCheckedChangeListener {
	final VOPlayerFragment fragment;

	SecondaryLockCheckListener(VOPlayerFragment voplayerfragment) {
		fragment = voplayerfragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.fullScreenLockCheckBox.setChecked(isChecked);
		if (isChecked) {
			if (fragment.orientationListener != null)
				fragment.orientationListener.disable();
		} else {
			if (fragment.orientationListener != null)
				fragment.orientationListener.enable();
		}
	}
}
