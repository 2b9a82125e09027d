/*
 * View holder for a live search row. It holds the channel and program text views, logo, favourite
 * icon and layouts, plus the owning fragment.
 */
package com.zenbevex.useetv.fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class SearchLiveHolder extends ViewHolder {
    final SearchLiveFragment fragment;
    LinearLayout infoLayout;
    TextView channelName;
    TextView programTime;
    TextView programName;
    ImageView logo;
    RelativeLayout container;
    ImageView favoriteIcon;

    SearchLiveHolder(SearchLiveFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
