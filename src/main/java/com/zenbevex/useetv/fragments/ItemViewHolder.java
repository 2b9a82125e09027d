/*
 * Holds one item's icon, title and subtitle views, together with the SeriesAdapter2 passed in at
 * construction.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    ImageView icon;
    TextView subtitle;
    TextView title;
    final SeriesAdapter2 owner;

    ItemViewHolder(SeriesAdapter2 seriesAdapter2) {
        owner = seriesAdapter2;
    }
}
