/*
 * Forwards a float progress to doStarRating as twice its value, truncated: 2.3 becomes 4, and 0.4
 * becomes 0.
 */
package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.baseclient.popup.FloatCallback;

class ProgressChangeListener implements FloatCallback {
	final PopupOptionsClickListener holder;
	
	ProgressChangeListener(PopupOptionsClickListener holder)
	{
		this.holder = holder;
	}
	
	@Override
	public void onProgress(float progress) {
		holder.fragment.doStarRating((int)(2*progress));
	}
	
}
