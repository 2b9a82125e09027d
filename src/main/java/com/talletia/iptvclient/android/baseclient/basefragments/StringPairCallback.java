/*
 * Callback interface delivering a result as two strings, a title and a summary.
 */
package com.talletia.iptvclient.android.baseclient.basefragments;

public interface StringPairCallback {
	void onResult(String title, String summary);
}
