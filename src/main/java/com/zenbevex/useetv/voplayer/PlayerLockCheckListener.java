/*
 * Copies the checked state onto the small-screen lock checkbox. While checked, it disables the
 * orientation listener so rotation stops changing screen mode; unchecking enables it again.
 */
package com.zenbevex.useetv.voplayer;

import android.widget.CompoundButton;

class PlayerLockCheckListener implements CompoundButton.OnCheckedChangeListener {
	final VOPlayerFragment fragment;

	PlayerLockCheckListener(VOPlayerFragment playerfragment) {
		fragment = playerfragment;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.smallScreenLockCheckBox.setChecked(isChecked);
		if (isChecked) {
			if (fragment.orientationListener != null)
				fragment.orientationListener.disable();
		} else {
			if (fragment.orientationListener != null)
				fragment.orientationListener.enable();
		}
	}
}
