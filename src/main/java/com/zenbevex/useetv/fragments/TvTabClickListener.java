/*
 * Moves fragment.viewPager to this tab's position on click. lastClickTime is kept on the fragment,
 * so the tap filter spans all of its tabs.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class TvTabClickListener implements View.OnClickListener {
    final TvFragmentNew fragment;
    private int position;

    public TvTabClickListener(TvFragmentNew frag, int temp) {
        fragment = frag;
        position = temp;
    }

    @Override
    public void onClick(View v) {
        // ignore taps that come within 200 ms of the previous one
        if ((System.currentTimeMillis() - fragment.lastClickTime) >= 200) {
            fragment.viewPager.setCurrentItem(position);
            // The time is stamped only for accepted taps: taps at 0, 150 and 250 ms switch at 0
            // and 250.
            fragment.lastClickTime = System.currentTimeMillis();
        }
    }
}
