/*
 * Plain holder for one row's views, including a progress bar and two status icons, together with
 * the DownloadingAdapter passed in when the holder is built.
 */
package com.zenbevex.useetv.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ChannelViewHolder {
	FrameLayout container;
	LinearLayout layout;
	TextView titleText;
	TextView subtitleText;
	TextView timeText;
	ImageView icon;
	ProgressBar progress;
	ImageView iconNow;
	ImageView iconExist;
	final DownloadingAdapter adapter;

	ChannelViewHolder(DownloadingAdapter adapter) {
		this.adapter = adapter;
	}
}
