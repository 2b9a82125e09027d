/*
 * Callback run at the start of every touch on the sliding list.
 */
package com.zenbevex.useetv.widget;

public interface SlideStartListener {
	void onSlideStart();
}
