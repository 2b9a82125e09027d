package com.zenbevex.useetv.fragments;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final AccountNewFragment fragment;

    MenuClickListener(AccountNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(this.fragment.activity != null) {
            this.fragment.activity.hideDrawerMenu();
        }
    }
}
