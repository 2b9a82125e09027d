/*
 * Item click handler for the home banner that maps the clicked position onto a banner link and
 * passes it to the fragment's link handler.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.talletia.iptvclient.android.baseclient.model.DetailInfo;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment homeFragment;

    HomeItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        if (homeFragment.bannerSize > 0) {
            // Position is taken modulo bannerSize, so with 5 banners position 12 selects index 2.
            DetailInfo link = homeFragment.bannerList.get(position % homeFragment.bannerSize);
            homeFragment.handleLinkClick(link, 1);
        }
    }
}
