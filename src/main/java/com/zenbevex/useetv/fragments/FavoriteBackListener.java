/*
 * Handles the favorites back control by asking the hosting activity, which must be a
 * MainActivityNew, to hide its drawer menu.
 */
package com.zenbevex.useetv.fragments;

import android.view.View;

import com.zenbevex.useetv.MainActivityNew;

class FavoriteBackListener implements View.OnClickListener {
    final FavoriteNewFragment favoriteFragment;

    FavoriteBackListener(FavoriteNewFragment fragment) {
        favoriteFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        ((MainActivityNew) favoriteFragment.getActivity()).hideDrawerMenu();
    }
}
