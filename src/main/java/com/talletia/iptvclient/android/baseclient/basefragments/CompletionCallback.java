/*
 * Callback type with one no-argument method that signals some work has completed.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

public interface CompletionCallback {
	void onComplete();
}
