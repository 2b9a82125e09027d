/*
 * Reads the tapped OrderInfo twice from the adapter, takes its asset id and its price, and hands
 * both to the fragment's showSeriesDetailWithColumn; no login check runs first and a non-OrderInfo
 * item makes the cast throw.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.AdapterView.OnItemClickListener;

class ItemTitleClickListener implements OnItemClickListener {
    final HomeFragment fragment;

    ItemTitleClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        this.fragment.showSeriesDetailWithColumn(((OrderInfo) adapterView.getItemAtPosition(position)).getAssetId(), ((OrderInfo) adapterView.getItemAtPosition(position)).getPrice());
    }
}
