package com.zenbevex.useetv.fragments;

import android.view.View;

import com.talletia.iptvclient.android.baseclient.model.OrderInfo;

class HomeGridItemClickListener implements it.sephiroth.android.library.widget.AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeGridItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int position, long id) {
        // Every adapter item is assumed to be a OrderInfo. The detail screen is opened by its
        // asset id.
        OrderInfo item = (OrderInfo) parent.getItemAtPosition(position);
        fragment.showMovieDetail(item.getAssetId());
    }
}
