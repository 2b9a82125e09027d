package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.widget.SlidePositionListener;

/**
 * Any row may be slid open; sliding a row to its end, or pressing its delete icon, deletes that
 * message from storage and reloads the list.
 */
class MessageItemCallbacks implements SlidePositionListener {
	final MessageCenterFragment fragment;

	MessageItemCallbacks(MessageCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean canSlide(int pos) {
		return true;
	}

	@Override
	public void onSlideTo(int pos) {
		onItemClick(pos);
	}

	void onItemClick(int pos) {
		if (pos >= 0 && pos < fragment.messages.size()) {
			fragment.messageManager.deleteMessage(fragment.messages.get(pos).getContentName());
		}
		fragment.messageList.reset();
		fragment.reloadMessages();
	}
}
