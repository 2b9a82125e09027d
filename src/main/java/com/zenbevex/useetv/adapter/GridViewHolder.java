/*
 * Caches the three cells, posters and titles of one grid row so a recycled row skips view lookups.
 * It also holds the adapter that built it.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 三列网格视图持有者：海报图(ImageView)×3、单元格容器(LinearLayout)×3、标题(TextView)×3
 */
class GridViewHolder {
	LinearLayout cell1;
	LinearLayout cell2;
	LinearLayout cell3;
	ImageView poster1;
	ImageView poster2;
	ImageView poster3;
	TextView title1;
	TextView title2;
	TextView title3;
	final MovieListAdapter adapter;

	GridViewHolder(MovieListAdapter adapter) {
		this.adapter = adapter;
	}
}
