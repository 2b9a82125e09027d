/*
 * View holder for SearchHistoryAdapter rows, caching a title TextView and a reference back to its
 * adapter.
 */
package com.zenbevex.useetv.fragments;

import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class TitleViewHolder extends ViewHolder {
    TextView titleText;
    final SearchHistoryAdapter owner;

    TitleViewHolder(SearchHistoryAdapter adapter) {
        owner = adapter;
    }

}
