/*
 * Caches one carousel row's label and highlight frame, filled once on inflation and reused through
 * the row's tag.
 */
package com.zenbevex.useetv.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 轮播卡片视图持有者，包含标签（TextView）与高亮层（FrameLayout）引用
 */
class CarouselViewHolder {
	TextView label;
	FrameLayout highlight;
	final CarouselAdapter adapter;

	CarouselViewHolder(CarouselAdapter adapter) {
		this.adapter = adapter;
	}
}
