/*
 * Holds the price, time, title and poster views of one DmrListAdapter row, with a reference back
 * to that adapter.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

class TvodItemHolder {
    final DmrListAdapter owner;
    TextView priceView;
    TextView timeView;
    TextView titleView;
    ImageView posterView;

    TvodItemHolder(DmrListAdapter owner) {
        super();
        this.owner = owner;
    }
}
