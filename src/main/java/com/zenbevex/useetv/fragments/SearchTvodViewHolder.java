/*
 * Holds the row views of one TVOD search result together with a reference to SearchTvodFragment.
 * The view fields start null and are assigned from outside this class.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class SearchTvodViewHolder extends ViewHolder {
    ImageView thumbView;
    ImageView posterView;
    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    final SearchTvodFragment searchFragment;
    SearchTvodViewHolder(SearchTvodFragment fragment) {
        super();
        searchFragment = fragment;
    }
}
