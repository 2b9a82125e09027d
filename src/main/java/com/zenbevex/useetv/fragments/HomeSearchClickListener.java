/*
 * Click handler that opens search by asking the host, which must be a MainActivityNew, to show its
 * search fragment.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class HomeSearchClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivityNew)fragment.getActivity()).showSearchFragment();
    }
}
