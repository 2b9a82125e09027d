/*
 * Click handler that asks the MainActivityNew host to hide its drawer menu; any other host makes
 * the cast throw.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class HomeOptionClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeOptionClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivityNew)fragment.getActivity()).hideDrawerMenu();
    }
}
