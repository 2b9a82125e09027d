/*
 * Holds one grid row's views in parallel lists: the same index in frames, ratings, posters and
 * titles belongs to one cell, so the lists must be filled in step.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Views of one MovieGridAdapter row: its three cells, column by column.
 */
class MovieGridViewHolder {
	final MovieGridAdapter adapter;
	final ArrayList<LinearLayout> frames = new ArrayList<LinearLayout>();
	final ArrayList<TextView> ratings = new ArrayList<TextView>();
	final ArrayList<ImageView> posters = new ArrayList<ImageView>();
	final ArrayList<TextView> titles = new ArrayList<TextView>();

	MovieGridViewHolder(MovieGridAdapter adapter) {
		this.adapter = adapter;
	}
}
