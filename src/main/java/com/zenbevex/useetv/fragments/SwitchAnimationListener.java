/*
 * Swaps panels and brings up the keyboard around an animation on the remote-control screen,
 * reached through the hide listener that owns this object. At start it hides the first panel if
 * the first layout is visible, otherwise the second panel if the second layout is. At the end it
 * focuses the text input and asks for the soft keyboard.
 */
package com.zenbevex.useetv.fragments;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

class SwitchAnimationListener implements Animation.AnimationListener {
	final RemoteControlHideListener owner;

	SwitchAnimationListener(final RemoteControlHideListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Focus is requested first because showSoftInput acts on the view that has input focus.
		owner.remoteControlFragment.textInput.requestFocus();
		InputMethodManager manager = (InputMethodManager) (owner.remoteControlFragment.textInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		manager.showSoftInput(owner.remoteControlFragment.textInput, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (owner.remoteControlFragment.firstLayout.getVisibility() == View.VISIBLE) {
			owner.remoteControlFragment.firstPanel
					.setVisibility(View.GONE);
		} else if (owner.remoteControlFragment.secondLayout.getVisibility() == View.VISIBLE) {
			owner.remoteControlFragment.secondPanel
					.setVisibility(View.GONE);
		}
	}
	

}
