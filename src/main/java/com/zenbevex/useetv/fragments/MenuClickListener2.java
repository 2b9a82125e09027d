/*
 * Click handler that toggles the host activity's menu, and does nothing when the fragment has no
 * activity reference.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class MenuClickListener2 implements View.OnClickListener {
	final VideoFragment videoFragment;
	MenuClickListener2(VideoFragment videoFragment) {
		this.videoFragment = videoFragment;
	}

	@Override
	public void onClick(View v) {
		if (videoFragment.activity != null) {
			videoFragment.activity.toggleMenu();
		}
	}
}
