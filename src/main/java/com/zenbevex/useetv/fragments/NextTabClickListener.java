package com.zenbevex.useetv.fragments;

import android.view.View;

class NextTabClickListener implements View.OnClickListener {
    final AccountNewFragment fragment;

    NextTabClickListener(AccountNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(System.currentTimeMillis() - this.fragment.lastClickTime >= 200L) {
            this.fragment.viewPager.setCurrentItem(0);
            this.fragment.lastClickTime = System.currentTimeMillis();
        }
    }
}
