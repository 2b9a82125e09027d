/*
 * Click handler that closes the home "more" view: the title bar comes back, the secondary bar is
 * removed from layout, the host's side menu is shown and mainList loses its adapter.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class HomeCloseMoreClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeCloseMoreClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.titleBar.setVisibility(View.VISIBLE);
        fragment.secondaryBar.setVisibility(View.GONE);
        ((MainActivityNew)fragment.getActivity()).showSideMenu();
        fragment.mainList.setAdapter(null);
    }
}
