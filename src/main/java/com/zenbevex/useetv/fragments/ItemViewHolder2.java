/*
 * Holds an icon and two text views for one row of the list adapter, so a recycled row can be
 * rebound without new view lookups.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder2 {
    final TvodListAdapter outer;

    ImageView icon;

    TextView titleView;
    TextView subtitleView;

    ItemViewHolder2(TvodListAdapter tvodlistadapter) {
        super();
        outer = tvodlistadapter;
    }
}
