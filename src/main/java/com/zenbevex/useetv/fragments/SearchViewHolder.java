/*
 * Keeps a search row's label and container views, which SearchResultAdapter fills, together with
 * the search fragment passed in at construction.
 */
package com.zenbevex.useetv.fragments;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletia.iptvclient.android.androidsdk.uiframe.ViewHolder;

class SearchViewHolder extends ViewHolder {
    TextView label;
    RelativeLayout container;
    final SearchFragmentNew owner;

    SearchViewHolder(SearchFragmentNew searchFragment) {
        owner = searchFragment;
    }
}
