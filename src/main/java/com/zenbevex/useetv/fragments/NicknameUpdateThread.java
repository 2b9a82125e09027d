/*
 * Calls the nickname fragment's submitNickname with its stored userInfo on a separate thread,
 * reaching the fragment through the submit listener.
 */
package com.zenbevex.useetv.fragments;

class NicknameUpdateThread extends Thread {
	final NicknameSubmitListener fragment;

	NicknameUpdateThread(final NicknameSubmitListener fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.fragment.submitNickname(fragment.fragment.userInfo);
	}
}
