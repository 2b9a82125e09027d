/*
 * Row view holder keeping a title TextView and an icon ImageView, plus the
 * OrderRecordersNewfragment it was created for.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class RecorderViewHolder extends ViewHolder {
	TextView titleView;
	ImageView iconView;
	final OrderRecordersNewfragment orderFragment;
	
	RecorderViewHolder(OrderRecordersNewfragment fragment)
	{
		super();
		
		orderFragment = fragment;
	}
}
