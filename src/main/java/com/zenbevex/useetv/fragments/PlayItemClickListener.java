/*
 * Opens the movie detail page for the tapped grid item using its OrderInfo asset id, with no login
 * check; an item that is not an OrderInfo makes the cast throw, and a null item throws
 * NullPointerException.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.AdapterView.OnItemClickListener;

class PlayItemClickListener implements OnItemClickListener {
    final HomeFragment fragment;

    PlayItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        this.fragment.showMovieDetail(((OrderInfo) adapterView.getItemAtPosition(position)).getAssetId());
    }
}
