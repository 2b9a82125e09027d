/*
 * Holder caching a grid cell's poster and title views, tied to the adapter that creates it.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

class SeriesViewHolder {
	ImageView poster;
	TextView title;
	final HomeListAdapter owner;

	SeriesViewHolder(HomeListAdapter adapter) {
		owner = adapter;
	}
}
