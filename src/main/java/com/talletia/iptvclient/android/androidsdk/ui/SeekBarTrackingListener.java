package com.talletia.iptvclient.android.androidsdk.ui;

/**
 * The SeekBar event interface function
 * 
 */
public interface SeekBarTrackingListener
{
	/**
	 * Start tracking touch feedback
	 * @param seekBar seekBar
	 */
	void onStartTracking(VerticalSeekBar seekBar);
	
	/**
	 * Stop tracking touch feedback 
	 * @param seekBar seekBar
	 */
	void onStopTracking(VerticalSeekBar seekBar);
}
