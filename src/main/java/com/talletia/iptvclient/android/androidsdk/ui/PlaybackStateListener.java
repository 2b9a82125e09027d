/*
 * Callbacks for playback start, stop and progress, each given an index.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

public interface PlaybackStateListener {
	void onStart(int index);
	void onStop(int index);
	void onProgress(int index);
}
