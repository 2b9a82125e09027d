/*
 * Holds one poster image and three text views, with no behavior of its own.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 海报视图缓存持有者：海报图(ImageView)与三个文本(TextView)引用
 */
class PosterViewHolder {
	ImageView poster;
	TextView title;
	TextView subtitle;
	TextView rating;
}
