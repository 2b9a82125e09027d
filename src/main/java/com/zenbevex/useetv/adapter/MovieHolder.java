/*
 * Caches the views of one DownloadedAdapter row so they are looked up once, and keeps a reference
 * to that adapter.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MovieHolder {
	LinearLayout containerLayout;
	ImageView posterView;
	ImageView badgeView;
	TextView titleView;
	TextView subtitleView;
	TextView durationView;
	final DownloadedAdapter adapter;

	MovieHolder(DownloadedAdapter adapter) {
		this.adapter = adapter;
	}
}
