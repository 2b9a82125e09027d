/*
 * Holds the icon and title views of one TvodAdapter row, with a reference back to its adapter.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    ImageView icon;
    final TvodAdapter owner;
    TextView title;

    ItemHolder(TvodAdapter owner) {
        super();
        this.owner = owner;
    }
}
