/*
 * Listener for web view session start and end and for plain or detailed messages.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

public interface WebViewListener {
	void onSessionStart();

	void onSessionEnd();

	void onMessage(String messageType, String messageText);

	void onDetailedMessage(String messageType, String messageText, String text, String url);
	
}
