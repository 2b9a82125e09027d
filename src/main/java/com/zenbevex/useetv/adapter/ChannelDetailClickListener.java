/*
 * Plays the tapped channel in the host TvChannelsFragment, ignoring taps the adapter flags as
 * rapid and positions whose entry is null.
 */
package com.zenbevex.useetv.adapter;

import android.view.View;

import com.zenbevex.useetv.fragments.TvChannelsFragment;


class ChannelDetailClickListener implements View.OnClickListener {
	final MovieListAdapter adapter;
	final int position;

	ChannelDetailClickListener(MovieListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(!adapter.isRapidClick()) {
			if(adapter.movies != null && adapter.movies.get(position) != null) {
				((TvChannelsFragment) adapter.fragment).playChannel(adapter.movies.get(position).getChannelCode());
			}
		}
	}
}
