package com.talletia.iptvclient.android.androidsdk.ui;

/**
 * Playback Info
 */
public interface PlaybackInfo {
	/**
	 * Get progress
	 * @return Get progress
	 */
	public String getProgress();
	
	/**
	 * Lookup progress
	 * @return Lookup progress
	 */
	public String getLookupProgress();
	
	/**
	 * Fastplay or not	 
	 * @return Fastplay or not	 
	 */
	public boolean isFastPlay();
	
	/**
	 * Get media type
	 * @return Get media type
	 */
	public Object getMediaType();
	
	/**
	 * Play type
	 * @return Play type
	 */
	public Object getPlayType();

}
