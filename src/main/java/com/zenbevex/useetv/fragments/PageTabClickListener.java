/*
 * Switches the detail pager to the page bound at construction, ignoring clicks that come within
 * 200 ms of the last accepted one; all tabs share the fragment's lastClickTime.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;
import android.view.View.OnClickListener;

public class PageTabClickListener implements OnClickListener {
    final DetilMovieNewFragment fragment;
    private int pageIndex = 0;

    public PageTabClickListener(DetilMovieNewFragment detilMovieNewFragment, int page) {
        this.fragment = detilMovieNewFragment;
        this.pageIndex = page;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.fragment.lastClickTime >= 200) {
            this.fragment.contentPager.setCurrentItem(this.pageIndex);
            // Only accepted clicks reset the timer.
            this.fragment.lastClickTime = System.currentTimeMillis();
        }
    }
}
