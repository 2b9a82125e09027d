/*
 * Caches the name and icon views of one renderer list row, along with the adapter that created it.
 */
package com.zenbevex.useetv;

import android.widget.ImageView;
import android.widget.TextView;

class DeviceViewHolder {
    TextView nameView;
    ImageView iconView;
    final DmrListAdapter parentAdapter;

    DeviceViewHolder(DmrListAdapter adapter) {
        this.parentAdapter = adapter;
    }
}
