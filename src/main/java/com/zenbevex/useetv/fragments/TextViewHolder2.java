/*
 * Holds a single TextView label for a SeriesGridAdapter row, with a reference back to that
 * adapter.
 */
package com.zenbevex.useetv.fragments;

import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class TextViewHolder2 extends ViewHolder {
	final SeriesGridAdapter owner;

	TextViewHolder2(final SeriesGridAdapter owner) {
		this.owner = owner;
	}

	TextView label;

}
