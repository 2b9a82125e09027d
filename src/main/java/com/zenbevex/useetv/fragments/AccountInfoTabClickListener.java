/*
 * A tab click shows the account ViewPager's first page, timed through the fragment's shared
 * lastClickTime.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

class AccountInfoTabClickListener implements View.OnClickListener {
    final AccountNewFragment fragment;

    AccountInfoTabClickListener(AccountNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks less than 200 ms after the last accepted one are ignored; only an accepted click
        // moves the timestamp.
        if(System.currentTimeMillis() - this.fragment.lastClickTime >= 200L) {
            this.fragment.viewPager.setCurrentItem(0);
            this.fragment.lastClickTime = System.currentTimeMillis();
        }
    }
}
