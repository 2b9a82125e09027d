/*
 * Opens the detail view of the tapped channel in the host TvChannelsFragment, skipping taps the
 * adapter reports as rapid.
 */
package com.zenbevex.useetv.adapter;

import android.view.View;

import com.zenbevex.useetv.fragments.TvChannelsFragment;

class ChannelPlayClickListener implements View.OnClickListener {
	final MovieListAdapter adapter;
	final int position;

	ChannelPlayClickListener(MovieListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(!adapter.isRapidClick()) {
			((TvChannelsFragment) adapter.fragment).openChannelDetail(adapter.movies.get(position));
		}
	}
}
