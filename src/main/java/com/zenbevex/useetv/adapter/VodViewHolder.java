/*
 * Holds one card's poster and title views together with its VodAdapter.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VodViewHolder {
	ImageView posterView;
	TextView titleView;
	final VodAdapter adapter;

	VodViewHolder(VodAdapter adapter) {
		this.adapter = adapter;
	}
}
