/*
 * Holds one row's image view plus its title, subtitle and detail text views.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TextImageHolder {
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
}
