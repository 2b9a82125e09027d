/*
 * Switches the search fragment to VOD search when the button becomes checked; unchecking is
 * ignored.
 */
package com.zenbevex.useetv.fragments;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class SearchVodCheckedListener implements OnCheckedChangeListener {
	final SearchFragmentNew fragment;

	SearchVodCheckedListener(final SearchFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.switchSearchType(SearchType.VOD);
		}
	}
}
