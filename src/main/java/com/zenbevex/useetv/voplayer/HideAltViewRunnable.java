/*
 * Runnable that hides the small volume panel; INVISIBLE keeps its layout space, unlike GONE.
 */
package com.zenbevex.useetv.voplayer;

import android.view.View;

class HideAltViewRunnable implements Runnable {
	final VOPlayerFragment fragment;  
	HideAltViewRunnable(VOPlayerFragment playerfragment){
		fragment = playerfragment;
	}
	public void run() {
		fragment.smallVolumePanel.setVisibility(View.INVISIBLE);
	}
}
