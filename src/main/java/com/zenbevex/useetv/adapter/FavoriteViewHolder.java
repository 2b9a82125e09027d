package com.zenbevex.useetv.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Views of one FavoriteGridAdapter row: its three cells, column by column, with their selection marks.
 */
class FavoriteViewHolder {
	final FavoriteGridAdapter adapter;
	final ArrayList<FrameLayout> frames = new ArrayList<FrameLayout>();
	final ArrayList<TextView> ratings = new ArrayList<TextView>();
	final ArrayList<ImageView> posters = new ArrayList<ImageView>();
	final ArrayList<TextView> titles = new ArrayList<TextView>();
	final ArrayList<RelativeLayout> selectLayouts = new ArrayList<RelativeLayout>();

	FavoriteViewHolder(FavoriteGridAdapter adapter) {
		this.adapter = adapter;
	}
}
