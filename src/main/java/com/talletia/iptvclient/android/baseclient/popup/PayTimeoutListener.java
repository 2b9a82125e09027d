/*
 * Single-method callback, onTimeout, held by PayTimeoutPopupWindow.
 */
package com.talletia.iptvclient.android.baseclient.popup;

public interface PayTimeoutListener {

	void onTimeout();

}
