/*
 * When the person-detail tab is tapped, moves the account page's pager to its second page (index
 * 1), ignoring taps that come within 200 ms of the last accepted one.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class PersonDetailTabClickListener implements View.OnClickListener {
    final AccountNewFragment fragment;

    PersonDetailTabClickListener(AccountNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's lastClickTime is the debounce clock; for example, a tap 150 ms after the
        // last accepted one is dropped and leaves the time unchanged.
        if(System.currentTimeMillis() - this.fragment.lastClickTime >= 200L) {
            this.fragment.viewPager.setCurrentItem(1);
            this.fragment.lastClickTime = System.currentTimeMillis();
        }
    }
}
