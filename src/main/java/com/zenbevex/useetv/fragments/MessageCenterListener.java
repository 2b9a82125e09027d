package com.zenbevex.useetv.fragments;

/**
 * Lets a message's detail page ask the inbox list to reload when it closes.
 */
interface MessageCenterListener {
	void onRefresh();
}
