/*
 * Callback that reports progress as a single float value.
 */
package com.talletia.iptvclient.android.baseclient.popup;

public interface FloatCallback {

	void onProgress(float percent);

}
