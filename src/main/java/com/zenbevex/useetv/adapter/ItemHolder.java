/*
 * Plain holder for a row's container, name text, icon and footer views.
 */
package com.zenbevex.useetv.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ItemHolder {
    LinearLayout container;
    TextView nameText;
    ImageView iconView;
    LinearLayout footer;
}
