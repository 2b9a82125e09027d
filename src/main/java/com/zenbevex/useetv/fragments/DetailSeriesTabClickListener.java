/*
 * On click, moves the detail-series pager to the tab index given at construction; clicks are
 * ignored while the fragment reports it is loading.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

public class DetailSeriesTabClickListener implements View.OnClickListener {
    /**
     * The pager page this tab selects; it is set once, in the constructor.
     */
    private int index = 0;
    final DetailSeriesFragment fragment;

    public DetailSeriesTabClickListener(DetailSeriesFragment detailSeriesFragment, int index) {
        fragment = detailSeriesFragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.isLoading()) {
            this.fragment.viewPager.setCurrentItem(this.index);
        }
    }
}
