/*
 * Shows the clear-input button only when the nickname field gains focus while it holds text, and
 * hides it whenever focus is lost. Gaining focus with empty text leaves the button's visibility
 * unchanged.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.talletia.iptvclient.android.androidsdk.log.StringUtils;

class NicknameFocusListener implements OnFocusChangeListener {
	final AccountChangeNicknameFragment fragment;

	NicknameFocusListener(final AccountChangeNicknameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (!StringUtils.isEmpty(fragment.nicknameInput.getText().toString())) {
				fragment.clearInputButton.setVisibility(View.VISIBLE);
			}
		} else {
			fragment.clearInputButton.setVisibility(View.GONE);
		}

	}
}
