package com.zenbevex.useetv.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Views of one BookMarkAdapter row: its three cells, column by column, with their selection marks.
 */
class BookMarkRowHolder {
	final BookMarkAdapter adapter;
	final ArrayList<FrameLayout> containers = new ArrayList<FrameLayout>();
	final ArrayList<ImageView> posters = new ArrayList<ImageView>();
	final ArrayList<TextView> infoTexts = new ArrayList<TextView>();
	final ArrayList<TextView> titles = new ArrayList<TextView>();
	final ArrayList<RelativeLayout> selectMarks = new ArrayList<RelativeLayout>();

	BookMarkRowHolder(BookMarkAdapter adapter) {
		this.adapter = adapter;
	}
}
