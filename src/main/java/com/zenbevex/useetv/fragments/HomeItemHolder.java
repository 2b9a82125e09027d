/*
 * Groups the title, icon and subtitle views of one DetailRecommendAdapter item, together with a
 * reference to that adapter.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for the items of DetailRecommendAdapter.
 */
class HomeItemHolder {
    TextView title;
    ImageView icon;
    TextView subtitle;

    final DetailRecommendAdapter owner;

    HomeItemHolder(DetailRecommendAdapter adapter) {
        this.owner = adapter;
    }
}
