/*
 * Runnable that hides the full volume panel while keeping its layout space.
 */
package com.zenbevex.useetv.voplayer;

import android.view.View;

class HideViewRunnable implements Runnable {
	final VOPlayerFragment fragment;  
	HideViewRunnable(VOPlayerFragment playerfragment){
		fragment = playerfragment;
	}

	public void run() {
		fragment.fullVolumePanel.setVisibility(View.INVISIBLE);
	}
}
