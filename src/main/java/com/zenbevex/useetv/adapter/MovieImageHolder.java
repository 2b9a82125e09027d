/*
 * Caches a MovieAdapter row's poster ImageView, with a reference to that adapter.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;

class MovieImageHolder {
	ImageView icon;
	final MovieAdapter owner;

	MovieImageHolder(MovieAdapter adapter) {
		this.owner = adapter;
	}
}
