/*
 * Caches one list row's three texts, two images and container, plus the BasicDownloadAdapter that
 * created it, so recycling skips lookups.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表项视图持有者：三个文本(TextView)、两个图片(ImageView)与容器(LinearLayout)引用
 */
class SeriesViewHolder {
	TextView title;
	TextView subtitle;
	TextView rating;
	ImageView poster;
	ImageView badge;
	LinearLayout container;
	final BasicDownloadAdapter adapter;

	SeriesViewHolder(BasicDownloadAdapter adapter) {
		this.adapter = adapter;
	}
}
