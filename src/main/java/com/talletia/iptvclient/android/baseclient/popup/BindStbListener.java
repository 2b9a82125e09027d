/*
 * Callback that BindStbPairListener calls with the popup's user id when pairing is confirmed.
 */
package com.talletia.iptvclient.android.baseclient.popup;

public interface BindStbListener {

	void onBindRequest(String userId);

}
