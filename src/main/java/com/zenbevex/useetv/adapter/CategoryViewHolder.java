/*
 * Holds a catalog row's title and frame views, plus its owning adapter.
 */
package com.zenbevex.useetv.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

class CategoryViewHolder {
    TextView titleText;
    FrameLayout frame;

    final CategoryAdapter owner;

    CategoryViewHolder(CategoryAdapter owner) {
        this.owner = owner;
    }

}
