package com.zenbevex.useetv.fragments;

import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

/**
 * View holder for one row, keeping a back reference to its adapter.
 */
class SeriesItemHolder extends ViewHolder {
    final SeriesNumNavigationAdapter parentPresenter;
    TextView titleView;

    SeriesItemHolder(SeriesNumNavigationAdapter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }
}
