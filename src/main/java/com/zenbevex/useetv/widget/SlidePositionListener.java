/*
 * Lets the list ask whether a row may slide and report rows that open.
 */
package com.zenbevex.useetv.widget;

public interface SlidePositionListener {
	boolean canSlide(int pos);

	void onSlideTo(int pos);
}
