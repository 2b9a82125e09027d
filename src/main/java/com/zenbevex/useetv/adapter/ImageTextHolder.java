/*
 * Holds a cell's image and title views together with its TvodAdapter.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder {
	ImageView image;
	TextView title;
	final TvodAdapter adapter;

	ImageTextHolder(TvodAdapter adapter) {
		this.adapter = adapter;
	}
}
