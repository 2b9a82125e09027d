package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

class TvodItemHolder {
    final DeviceListAdapter owner;
    TextView priceView;
    TextView timeView;
    TextView titleView;
    ImageView posterView;

    TvodItemHolder(DeviceListAdapter owner) {
        super();
        this.owner = owner;
    }
}
