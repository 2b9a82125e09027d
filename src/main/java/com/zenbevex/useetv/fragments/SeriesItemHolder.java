/*
 * View holder for series rows, built for either the number-navigation adapter or the series
 * adapter, with the other reference left null.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class SeriesItemHolder extends ViewHolder {
    final SeriesNumNavigationAdapter parentPresenter;
    final SeriesAdapter seriesAdapter;
    TextView titleView;
    ImageView posterImage;
    TextView titleText;
    TextView scoreText;

    /**
     * Each constructor stores its own owner and sets the other owner field to null.
     */
    SeriesItemHolder(SeriesNumNavigationAdapter parentPresenter) {
        this.parentPresenter = parentPresenter;
        this.seriesAdapter = null;
    }

    /** The recommendation rows of a series use the poster, title and score views. */
    SeriesItemHolder(SeriesAdapter seriesAdapter) {
        this.parentPresenter = null;
        this.seriesAdapter = seriesAdapter;
    }
}
