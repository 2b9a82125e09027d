package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of HomeTvodAdapter (the home screen's channel row).
 */
class HomeTvodItemHolder {
    final HomeTvodAdapter owner;
    ImageView posterImage;
    TextView titleText;

    HomeTvodItemHolder(HomeTvodAdapter owner) {
        this.owner = owner;
    }
}
